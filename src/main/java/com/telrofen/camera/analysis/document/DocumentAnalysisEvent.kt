package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.camera.commons.utils.Side

/**
 * What the document analyzer reports for a frame: a rejection ([AnalysisAbortEvent]) with the
 * frame's [CaptureInfo], or a finding (bounds, type, orientation, capture candidate).
 */
sealed interface DocumentAnalysisEvent : ImageWrapper {

    /**
     * A frame the checks rejected; [description] names the reason for analytics and the frame log.
     */
    sealed interface AnalysisAbortEvent : DocumentAnalysisEvent {
        val captureInfo: CaptureInfo
        val description: String
    }

    data class NoDocumentDetected(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String get() = "NoDocumentDetected"
    }

    data class Blur(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String get() = "Blur"
    }

    data class Glare(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String get() = "Glare"
    }

    data class TooDark(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        override val description: String get() = "TooDark"
    }

    /**
     * The document is in the frame but not inside the capture area.
     */
    sealed class NotAligned(override val captureInfo: CaptureInfo) : AnalysisAbortEvent {
        data class PartiallyVisible(override val captureInfo: CaptureInfo) : NotAligned(captureInfo) {
            override val description: String get() = "NotAligned.PartiallyVisible"
        }

        data class TooSmall(override val captureInfo: CaptureInfo) : NotAligned(captureInfo) {
            override val description: String get() = "NotAligned.TooSmall"
        }

        data class TooLarge(override val captureInfo: CaptureInfo) : NotAligned(captureInfo) {
            override val description: String get() = "NotAligned.TooLarge"
        }
    }

    /** The document's corners were found; [side] is the side read from it. */
    data class BoundsDetected(val side: Side) : DocumentAnalysisEvent

    /** The kit read the document's type and side. */
    data class IdTypeExtracted(val idType: String?, val side: Side?) : DocumentAnalysisEvent

    /** The document is held upright ([isVertical]) or lying. */
    data class Orientation(val isVertical: Boolean) : DocumentAnalysisEvent

    /** A frame that passed every check, ready to be captured. */
    data class CaptureCandidateGenerated(
        val bitmap: Bitmap,
        val captureInfo: CaptureInfo
    ) : DocumentAnalysisEvent
}
