/*
 * Listener for selfie scanning that gets the completed result and, once scanning is ready, a
 * controller.
 */
package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanController

@Keep
interface SelfieScanListener : BaseListener {
    fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult)

    /**
     * The empty default body means overriding this is optional.
     */
    fun onSelfieScanReady(controller: NonUiSelfieScanController) {
    }
}
