package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import app.camera2.BlurCheck
import app.camera2.BoundsCheck
import app.camera2.BrightnessCheck
import app.camera2.CaptureCandidateCheck
import app.camera2.ClassificationCheck
import app.camera2.GlareCheck
import app.camera2.IdDetectionCheck
import app.camera2.SizeConstraintCheck
import com.telrofen.camera.analysis.Accepted
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.Rejected
import com.telrofen.camera.commons.utils.PointListToRectApproximator
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import timber.log.Timber

/**
 * The ID capture analyzer: runs the document checks on each frame in order (detection,
 * brightness, classification, bounds, size, blur, glare, capture candidate). Each check's event is
 * reported, and after detection the document's type and orientation; the first rejection ends the
 * frame.
 */
class DocumentAnalyzer private constructor(
    documentKit: DocumentKitWrapper,
    private val config: Config,
) : FrameAnalyzerWrapper.FrameAnalyzer<ImageWrapper> {

    /**
     * How large the document must be: its longer edge, as a fraction of the frame's width times
     * [documentAspectRatio], between [documentEdgeMinLength] and [documentEdgeMaxLength].
     */
    data class DocumentSizeConstraint(
        val documentEdgeMinLength: Float = 0.88f - 0.15f,
        val documentEdgeMaxLength: Float = 0.88f + 0.1f,
        val documentAspectRatio: Float = 1f,
    ) {
        val minWidth: Float get() = documentEdgeMinLength
        val maxWidth: Float get() = documentEdgeMaxLength
        val multiplier: Float get() = documentAspectRatio
    }

    class Config(
        /** Whether the checks write their findings to the frame log. */
        val isFrameLogEnabled: Boolean,
        /** The size bounds, read on every frame. */
        val documentSizeConstraintProvider: () -> DocumentSizeConstraint = { DocumentSizeConstraint() },
        /** The kit's classification score a document must reach. */
        val classificationThreshold: Float = 0.8f,
        /** The lowest mean luma (0..255) of a usable frame. */
        val lightMinThreshold: Float = 50f,
        /** The highest blur score the kit may give. */
        val blurThreshold: Float? = 0.5f,
    )

    private val detection = IdDetectionCheck(documentKit, PointListToRectApproximator())

    private val checks = listOf(
        BrightnessCheck(ImageKitWrapper()),
        ClassificationCheck(),
        BoundsCheck(),
        SizeConstraintCheck(config.documentSizeConstraintProvider),
        BlurCheck(),
        GlareCheck(),
        CaptureCandidateCheck(),
    )

    override fun analyze(frame: Bitmap, onEvent: (ImageWrapper) -> Unit) {
        val capture = DocumentCapture(config, frame)
        val log: ((String) -> Unit)? = if (config.isFrameLogEnabled) { message -> Timber.d(message) } else null
        detection.analyze(capture, log)
        val info = capture.captureInfo
        if (info.approximatedRect != null) {
            onEvent(DocumentAnalysisEvent.IdTypeExtracted(info.idType, info.side))
            info.isTall?.let { onEvent(DocumentAnalysisEvent.Orientation(it)) }
        }
        for (check in checks) {
            when (val result = check.analyze(capture, log)) {
                is Accepted -> (result.event as? DocumentAnalysisEvent)?.let(onEvent)
                is Rejected -> {
                    onEvent(result.event as DocumentAnalysisEvent)
                    return
                }
            }
        }
    }

    companion object {
        /** The analyzer over the kit's document detector, or null when the kit is not loaded. */
        fun initOrNull(
            incodeDocumentCaptureKitAndroid: IdCaptureKitAndroid?,
            config: Config,
        ): DocumentAnalyzer? =
            incodeDocumentCaptureKitAndroid?.let { DocumentAnalyzer(DocumentKitWrapper(it), config) }
    }
}
