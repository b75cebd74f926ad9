/*
 * Account user record with no defaults: every field must be passed, and only experience,
 * firstName, lastName and mfa accept null.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class AccountUserDTO(
    val country: String,
    val dateCreated: String,
    val email: String,
    val entries: Entries,
    val experience: String?,
    val firstName: String?,
    val hasDeposited: Boolean,
    val lastName: String?,
    val mfa: MFAData?,
    val onboarding: Onboarding,
    val userId: String,
    val username: String
)
