/*
 * Declares the callbacks a host app implements to follow ID scanning through its own UI.
 * NonUiIdScanStateAdapter calls one of them per capture state, or two for a successfully processed
 * side.
 */
package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import android.graphics.Bitmap
import androidx.annotation.Keep
import androidx.compose.ui.geometry.Rect
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.modules.IdScan
import kotlinx.coroutines.Deferred

@Keep
public interface NonUiIdScanListener {
    /**
     * A null exception means the scan finished normally. The adapter passes one here only for
     * errors flagged as terminal.
     */
    public fun onIdScanCompleted(exception: IncodeException? = null)

    public fun onLoading()

    public fun onIdAttributesChanged(
        isVertical: Boolean,
        idType: IdScan.IdType,
        recommendedGuideline: Rect
    )

    public fun onCapturingPhoto()

    public fun onAnalyzingAndUploadingFrame(progress: Float)

    public fun onRealtimeFeedback(idScanRealtimeFeedback: IdScanRealtimeFeedback)

    /**
     * Both arguments are factories. Each invocation starts a new extraction, and its result
     * resolves to null if that extraction fails.
     */
    public fun onPhotoCaptured(
        croppedFrame: () -> Deferred<Bitmap?>,
        fullFrame: () -> Deferred<Bitmap?>,
    )

    public fun onSwitchToManualCapture()

    public fun onReadyToProceedWithIdFront()

    public fun onReadyToProceedWithIdBack()

    public fun onUploadingFinished(incodeException: IncodeException? = null)
}
