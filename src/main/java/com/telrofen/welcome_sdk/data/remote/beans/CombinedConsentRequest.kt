package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The signature of a combined consent (IncodeWelcomeRepository.signCombinedConsent): the language
 * version of the consent that was shown, and each checkbox's id with whether the user ticked it.
 * The consent screen's model and the delayed onboarding's CombinedConsentSigner build it.
 */
class CombinedConsentRequest(
    val languageConsentId: String,
    val consents: Map<String, Boolean>,
)
