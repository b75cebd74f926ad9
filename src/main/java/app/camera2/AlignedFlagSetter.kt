/*
 * Maps a CaptureInfo to a copy whose isAligned flag is set to true.
 */
package app.camera2

import com.telrofen.camera.analysis.document.CaptureInfo

internal object AlignedFlagSetter : (CaptureInfo) -> CaptureInfo {
    override fun invoke(capture: CaptureInfo): CaptureInfo {
        return capture.copy(isAligned = true)
    }
}
