/*
 * Computes where, in preview pixel coordinates, a document should be framed during capture, and
 * the size limits handed to the document analyzer. Every guideline overload converts its inputs
 * and delegates to the Size-based version, which does the arithmetic. The View overloads read the
 * view's current width and height, so they need a laid-out preview. The CaptureFrameSpec overloads
 * pass a vertical multiplier of 0.9 when condensed and 1.25 otherwise.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.modules.IdScan

object CaptureGuidelineSpecs {
    /**
     * Calculates rectangular area where document corners should be placed during capture
     */
    fun deriveCaptureGuidelineSize(
        captureFrameSpec: CaptureUiState.CaptureFrameSpec,
        preview: View,
        shouldCondense: Boolean = false,
    ): Rect = deriveCaptureGuidelineSize(
        idType = captureFrameSpec.documentType.toIdType(),
        isVertical = captureFrameSpec.vertical,
        preview = preview,
        verticalFrameMultiplier = if (shouldCondense) 0.9f else 1.25f,
    )

    /**
     * Calculates rectangular area where document corners should be placed during capture
     */
    fun deriveCaptureGuidelineSize(
        idType: IdScan.IdType,
        isVertical: Boolean,
        preview: View,
        guidelineMaxSizeFromPreviewWidthRatio: Float = 0.88f,
        verticalFrameMultiplier: Float = 1.25f,
    ): Rect = deriveCaptureGuidelineSize(
        idType = idType,
        isVertical = isVertical,
        previewSize = Size(preview.width.toFloat(), preview.height.toFloat()),
        guidelineMaxSizeFromPreviewWidthRatio = guidelineMaxSizeFromPreviewWidthRatio,
        verticalFrameMultiplier = verticalFrameMultiplier
    )

    /**
     * Calculates rectangular area where document corners should be placed during capture
     */
    fun deriveCaptureGuidelineSize(
        captureFrameSpec: CaptureUiState.CaptureFrameSpec,
        previewSize: Size,
        shouldCondense: Boolean = false,
    ): Rect = deriveCaptureGuidelineSize(
        idType = captureFrameSpec.documentType.toIdType(),
        isVertical = captureFrameSpec.vertical,
        previewSize = previewSize,
        verticalFrameMultiplier = if (shouldCondense) 0.9f else 1.25f
    )

    /**
     * Calculates rectangular area where document corners should be placed during capture
     *
     * @param guidelineMaxSizeFromPreviewWidthRatio Ratio of maximum guideline size to preview width
     * @param verticalFrameMultiplier Multiplier to adjust the size of vertical frames
     * */
    fun deriveCaptureGuidelineSize(
        idType: IdScan.IdType,
        isVertical: Boolean,
        previewSize: Size,
        guidelineMaxSizeFromPreviewWidthRatio: Float = 0.88f,
        verticalFrameMultiplier: Float = 1.25f,
    ): Rect {
        val width = previewSize.width
        val height = previewSize.height
        // The starting size is 88% of the preview width by default, whatever the document's
        // orientation.
        val initWidth = width * guidelineMaxSizeFromPreviewWidthRatio
        // The multiplier only applies to vertical frames, so shouldCondense has no effect on
        // horizontal ones.
        val shownIdTypeFactor = verticalFrameMultiplier.takeIf { isVertical } ?: 1.0f
        // Gives the long-edge-to-short-edge ratio: 1.36 for passports and 1.6 for any other ID
        // type.
        val whRatio = when (idType) {
            IdScan.IdType.PASSPORT -> 1.36f
            else -> 1.6f
        }
        var guidelineWidth: Float
        var guidelineHeight: Float
        // A vertical frame puts the long edge on the height. For example, a 1000x2000 preview with
        // a vertical passport gives a height of 880*1.25 = 1100 and a width of about 808.8.
        if (isVertical) {
            guidelineHeight = initWidth * shownIdTypeFactor
            guidelineWidth = guidelineHeight / whRatio
        } else {
            guidelineWidth = initWidth * shownIdTypeFactor
            guidelineHeight = guidelineWidth / whRatio
        }

        // The width is clamped first, and the height is rescaled to keep the aspect ratio.
        if (guidelineWidth > width) {
            guidelineWidth = width
            guidelineHeight = if (isVertical) guidelineWidth * whRatio
            else guidelineWidth / whRatio
        }
        // The height clamp comes second. It only shrinks both sides proportionally, so after both
        // steps the frame fits inside the preview in both dimensions.
        if (guidelineHeight > height) {
            guidelineHeight = height
            guidelineWidth = if (isVertical) guidelineHeight / whRatio
            else guidelineHeight * whRatio
        }
        val previewHorizontalCenter = width / 2f
        val previewVerticalCenter = height / 2f
        val halfGuidelineWidth = (guidelineWidth / 2)
        val halfGuidelineHeight = (guidelineHeight / 2)
        // The rectangle is centered on the preview. For example, a horizontal ID card in a
        // 1000x2000 preview is 880x550, which gives left 60, top 725, right 940 and bottom 1275.
        return Rect(
            left = previewHorizontalCenter - halfGuidelineWidth,
            top = previewVerticalCenter - halfGuidelineHeight,
            right = previewHorizontalCenter + halfGuidelineWidth,
            bottom = previewVerticalCenter + halfGuidelineHeight
        )
    }

    /**
     * @param maxWidthAsRatio - max document's width as a fraction of the preview's width
     */
    fun deriveDocumentSizeConstraint(
        isVertical: Boolean,
        maxWidthAsRatio: Float = 0.88f
    ): DocumentAnalyzer.DocumentSizeConstraint =
        DocumentAnalyzer.DocumentSizeConstraint(
            documentEdgeMinLength = maxWidthAsRatio - 0.15f,
            documentEdgeMaxLength = maxWidthAsRatio + 0.1f,
            documentAspectRatio = if (isVertical) 1.25f else 1f,
        )
}
