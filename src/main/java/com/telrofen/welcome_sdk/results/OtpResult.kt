package com.telrofen.welcome_sdk.results

/**
 * The end of the one-time-code module (OtpPresenter): SUCCESS once the server has matched the code
 * the user typed.
 */
class OtpResult(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
