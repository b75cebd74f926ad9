/*
 * A reducer that wraps the current UI state in a FeedbackDebug state together with a bitmap given
 * at construction.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal class FeedbackDebugReducer(
    private val debugBitmap: Bitmap
) : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return toFeedbackDebugState(state)
    }

    fun toFeedbackDebugState(state: SelfieScanUiState): SelfieScanUiState {
        // The previous state is kept inside the result, and the same bitmap reference goes into
        // every state this instance builds.
        return SelfieScanUiState.FeedbackDebug(state, "", debugBitmap)
    }
}
