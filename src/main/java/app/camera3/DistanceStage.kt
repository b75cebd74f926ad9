/*
 * Judges whether the face is at a usable distance, using the crop square in the session metadata.
 * A crop that starts before the image origin, or runs past the right or bottom edge, means too
 * close. A crop that fits but is smaller than the configured minimum means too far. Only one
 * reject event is chosen, in that order.
 */
package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class DistanceStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        return checkDistance()
    }

    private fun FaceAnalysisSession.checkDistance(): AnalysisResult {
        var rejectEvent: AnalysisEvent? = null

        // Проверка на наличие отрицательных смещений
        val hasOverflow = metadata.cropLeft < 0 || metadata.cropTop < 0

        if (hasOverflow) {

            rejectEvent = FaceAnalysisEvent.WrongDistance.TooClose(captureInfo)
        } else {

            // For example, with cropLeft 300, cropSize 400 and imageWidth 640, the sum 700 exceeds
            // 640, so the frame is rejected as too close.
            val exceedsRight = (metadata.cropLeft + metadata.cropSize) > metadata.imageWidth
            val exceedsBottom = (metadata.cropTop + metadata.cropSize) > metadata.imageHeight

            if (exceedsRight || exceedsBottom) {

                rejectEvent = FaceAnalysisEvent.WrongDistance.TooClose(captureInfo)
            } else {

                // Crop size stands in for face size; a size equal to minFaceSizeDimension passes
                // because the test is strict.
                val faceSize = metadata.cropSize
                if (faceSize < config.minFaceSizeDimension) {
                    rejectEvent = FaceAnalysisEvent.WrongDistance.TooFar(captureInfo)
                }

            }
        }

        return if (rejectEvent != null) {
            RejectResult(rejectEvent)
        } else {
            PassResult()
        }
    }
}
