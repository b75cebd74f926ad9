package com.telrofen.welcome_sdk.results

/**
 * The back side's [IdScanResult] as the module publishes it on the result bus.
 */
class BackIdScanResult(
    val idScanResult: IdScanResult,
) : BaseResult(idScanResult.resultCode, idScanResult.error)
