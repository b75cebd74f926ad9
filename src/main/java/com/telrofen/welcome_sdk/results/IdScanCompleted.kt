package com.telrofen.welcome_sdk.results

/**
 * The end of an ID scan.
 */
class IdScanCompleted(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
