package com.telrofen.welcome_sdk.ui.camera

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.camera.analysis.document.ImageWrapper
import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * Builds the cameras of the capture screens, each with its analyzer wrapped for CameraX.
 */
object IncodeCameraProvider {

    /** The Koin qualifier of the document-capture camera. */
    val QUALIFIER_DOCUMENT_ANALYSIS: Qualifier = named("incodeCameraDocumentAnalysis")

    /**
     * The ID capture camera: its own preview view, and frames cut to what that view shows before
     * [documentAnalyzer] reads them. A null analyzer leaves manual capture only.
     */
    fun generateIncodeCameraForDocumentCapture(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        documentAnalyzer: DocumentAnalyzer?,
    ): IncodeCamera<ImageWrapper> {
        val previewView = PreviewView(context)
        return IncodeCamera(
            context = context,
            lifecycleOwner = lifecycleOwner,
            previewView = previewView,
            frameAnalyzer = FrameAnalyzerWrapper(
                documentAnalyzer,
                frameSizeProvider = { previewView.height to previewView.width }
            )
        )
    }

    /**
     * The selfie camera shown in [previewView]: frames are cut to the view before [faceAnalyzer]
     * reads them. The wrapper turns each frame upright for the display, so the view's height by
     * width fits in either orientation ([isPortraitOrientation]).
     */
    fun generateIncodeCameraForSelfieCaptureV2(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        faceAnalyzer: FaceAnalyzer?,
        isPortraitOrientation: Boolean,
    ): IncodeCamera<AnalysisEvent> {
        return IncodeCamera(
            context = context,
            lifecycleOwner = lifecycleOwner,
            previewView = previewView,
            frameAnalyzer = FrameAnalyzerWrapper(faceAnalyzer, frameSizeProvider = { previewView.height to previewView.width })
        )
    }
}
