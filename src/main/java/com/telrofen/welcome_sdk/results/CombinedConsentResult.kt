package com.telrofen.welcome_sdk.results

/**
 * The end of the combined consent module: [consentsSigned] is true once the server accepted the
 * signature of every consent.
 */
class CombinedConsentResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val consentsSigned: Boolean = false,
) : BaseResult(resultCode, error)
