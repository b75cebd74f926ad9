/*
 * Rebuilds a CaptureInfo from an IdCaptureKitAndroid result and the quad points, bounding rect and
 * tall flag given at construction. Side is mapped from a string, detector scores are copied
 * across, and brightness is kept from the incoming CaptureInfo.
 */
package app.camera2

import android.graphics.Point
import android.graphics.Rect
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.commons.utils.Side
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

internal class CaptureInfoUpdater(
    private val result: IdCaptureKitAndroid.Result,
    private val points: List<Point>?,
    private val rect: Rect?,
    private val isTall: Boolean?
) : (CaptureInfo) -> CaptureInfo {
    override fun invoke(capture: CaptureInfo): CaptureInfo {
        // Only the exact lowercase strings "front" or "back" match; any other string becomes
        // Side.UNKNOWN.
        val s = when (result.side) {
            "front" -> Side.FRONT
            "back" -> Side.BACK
            else -> Side.UNKNOWN
        }

        val cls = result.cls
        val blur = result.blur
        val glare = result.glare
        // Taken from the input, not the result, so an existing brightness value survives.
        val brightness = capture.brightness

        val frontScore = result.frontScore
        val backScore = result.backScore
        val idScore = result.idScore
        val passportScore = result.passportScore
        val idType = result.idType
        val docAreaRatio = result.docAreaRatio
        val iouScore = result.iouScore

        // Null points, rect or isTall replace any earlier values with null.
        return capture.copy(
            quad = points,
            side = s,
            cls = cls,
            blur = blur,
            glare = glare,
            brightness = brightness,
            approximatedRect = rect,
            isTall = isTall,

            frontScore = frontScore,
            backScore = backScore,
            idScore = idScore,
            passportScore = passportScore,
            idType = idType,
            docAreaRatio = docAreaRatio,
            iouScore = iouScore,
        )
    }
}
