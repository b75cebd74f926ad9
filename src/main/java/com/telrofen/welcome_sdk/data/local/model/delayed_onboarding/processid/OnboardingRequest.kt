/*
 * Holds one onboarding request's process id with optional headers, params, url and token; version
 * is always 0.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

data class OnboardingRequest(
    val processId: Long,
    val headers: Map<String, String>?,
    val params: Map<String, String>?,
    val url: String?,
    val token: String?
) {
    val version: Long = 0L
}
