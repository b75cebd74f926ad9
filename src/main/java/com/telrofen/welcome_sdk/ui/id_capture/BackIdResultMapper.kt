/*
 * Wraps an IdScanResult in a BackIdScanResult, with BackIdResultMapper acting as a function object
 * that delegates to the mapToBackId lambda.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult

private object BackIdResultMapper : (IdScanResult) -> BaseResult by mapToBackId

private val mapToBackId = { result: IdScanResult ->
    BackIdScanResult(result)
}
