package com.telrofen.welcome_sdk.results

/**
 * The front side's [IdScanResult] as the module publishes it on the result bus.
 */
class FrontIdScanResult(
    val idScanResult: IdScanResult,
) : BaseResult(idScanResult.resultCode, idScanResult.error)
