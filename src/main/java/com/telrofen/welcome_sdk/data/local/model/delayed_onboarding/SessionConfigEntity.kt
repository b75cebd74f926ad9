/*
 * Holds one record's session settings as plain values; only interviewId can be reassigned after
 * construction.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.OnboardingValidationModule

/**
 * As a data class, equality, hashing and copy cover all ten fields.
 */
data class SessionConfigEntity(
    val id: Long,
    var interviewId: String?,
    val configurationId: String?,
    val validationModuleList: List<OnboardingValidationModule>,
    val regionIsoCode: String?,
    val queueName: String?,
    val externalId: String?,
    val externalCustomerId: String?,
    val externalToken: String?,
    val customFields: String?
)
