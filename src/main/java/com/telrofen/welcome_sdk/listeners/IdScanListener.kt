/*
 * Listener for ID scanning that gets front and back results through separate callbacks, plus a
 * controller once scanning is ready.
 */
package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController

@Keep
interface IdScanListener : BaseListener {
    fun onIdFrontCompleted(frontIdScanResult: IdScanResult)

    fun onIdBackCompleted(backIdScanResult: IdScanResult)

    /**
     * The empty default body means implementers override this only if they want the controller.
     */
    fun onIdScanReady(controller: NonUiIdScanController) {
    }
}
