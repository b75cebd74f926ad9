/*
 * Supplies the result reported when the user cancels the selfie scan: invoking the object builds a
 * SelfieScanResult with USER_CANCELLED.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult

internal object CancelledResultProvider: () -> BaseResult {
    override fun invoke() = createCancelledResult()

    fun createCancelledResult(): BaseResult {
        return SelfieScanResult(
            ResultCode.USER_CANCELLED
            )
    }
}
