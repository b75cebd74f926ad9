/*
 * Wraps an IdScanResult in a FrontIdScanResult, with FrontResultMapper acting as a function object
 * that delegates to the mapToFrontId lambda.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult

private object FrontResultMapper : (IdScanResult) -> BaseResult by mapToFrontId

private val mapToFrontId = { result: IdScanResult ->
    FrontIdScanResult(result)
}
