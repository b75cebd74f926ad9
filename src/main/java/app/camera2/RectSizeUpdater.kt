/*
 * Copies a CaptureInfo with the measured size and its allowed minSize and maxSize bounds, as given
 * at construction.
 */
package app.camera2

import com.telrofen.camera.analysis.document.CaptureInfo

internal class RectSizeUpdater(private val size: Int, private val minSize: Int, private val maxSize: Int) : (CaptureInfo) -> CaptureInfo {
    override fun invoke(capture: CaptureInfo): CaptureInfo {
        return capture.copy(
            size = size,
            minSize = minSize,
            maxSize = maxSize
        )
    }
}
