package com.telrofen.camera.analysis.document

import android.graphics.Point
import android.graphics.Rect
import com.telrofen.camera.commons.utils.Side

/**
 * What the document checks measured on one camera frame. A check fills its values with
 * [DocumentCapture.updateCaptureInfo]; a value stays null until a check has measured it.
 */
data class CaptureInfo(
    /** Corners of the document found by the recognition kit. */
    val quad: List<Point>? = null,
    /** The side of the document. */
    val side: Side? = null,
    /** Classification score: how sure the kit is that the frame holds a document. */
    val cls: Float? = null,
    val blur: Float? = null,
    val glare: Float? = null,
    val brightness: Float? = null,
    /** Bounding rect of [quad]. */
    val approximatedRect: Rect? = null,
    /** True when [approximatedRect] is higher than wide. */
    val isTall: Boolean? = null,
    val frontScore: Float? = null,
    val backScore: Float? = null,
    val idScore: Float? = null,
    val passportScore: Float? = null,
    /** The document type the kit read, "" when it read none. */
    val idType: String? = null,
    val docAreaRatio: Float? = null,
    val iouScore: Float? = null,
    /** Longer side of [approximatedRect], and the bounds it must lie in. */
    val size: Int? = null,
    val minSize: Int? = null,
    val maxSize: Int? = null,
    /** Set once the classification check has passed. */
    val isAligned: Boolean = false,
    /** The capture candidate's score: classification plus the blur and glare scores. */
    val score: Float? = null,
)
