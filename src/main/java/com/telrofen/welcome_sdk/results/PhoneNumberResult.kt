package com.telrofen.welcome_sdk.results

/**
 * The end of the phone-number module (PhoneNumberFragment): on SUCCESS the [phone] the server took,
 * in E.164 form.
 */
class PhoneNumberResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val phone: String? = null,
) : BaseResult(resultCode, error)
