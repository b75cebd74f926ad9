/*
 * Persisted consent outcome: its id, the result code as text, and optional error text.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

internal data class CombinedConsentResultEntity(
    val id: Long = 0,
    val resultCode: String,
    val error: String?
)
