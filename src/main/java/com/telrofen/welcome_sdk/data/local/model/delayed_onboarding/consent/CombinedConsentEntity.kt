/*
 * Holds one stored consent record: its language consent id, a boolean flag per consent key, and
 * completion and sync flags.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

internal data class CombinedConsentEntity(
    val id: Long = 0,
    val languageConsentId: String = "",
    val consents: Map<String, Boolean> = emptyMap(),
    val isCompleted: Boolean = false,
    val isSynced: Boolean = false
)
