package com.telrofen.welcome_sdk.results

/**
 * The end of a selfie scan.
 */
class SelfieScanResult(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
