/*
 * Turns a frame that has reached this point into a capture candidate. The full bitmap, the cropped
 * bitmap and the capture info are packed with the face box and five landmark points into a passing
 * result. It depends on croppedBitmap and landmarks having been filled in earlier, and it either
 * passes or throws.
 */
package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class CaptureCandidateStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        val bmp = bitmap
        // A null crop throws IllegalArgumentException, so a crop step must run earlier on the same
        // session.
        val croppedBmp = croppedBitmap ?: throw IllegalArgumentException("Check if Crop stage is executed before FaceCaptureCandidate stage")

        val candidate = PassResult(
            FaceAnalysisEvent.FaceCaptureCandidateGenerated(
                bitmap = bmp,
                croppedBitmap = croppedBmp,
                captureInfo = captureInfo,
                faceCoordinates = HashMap<String, Float>().apply {
                    // The map ends with 14 flat entries: four face-rectangle values, then an x and
                    // y for each eye, each mouth corner and the nose tip.
                    put("x", face.rect.x)
                    put("y", face.rect.y)
                    put("width", face.rect.width)
                    put("height", face.rect.height)
                    // requireNotNull throws IllegalArgumentException when landmarks is null, so
                    // the partly filled map is dropped and no result is returned.
                    requireNotNull(landmarks).let {
                        put("leftEyeX", it.leftEye.x)
                        put("leftEyeY", it.leftEye.y)
                        put("rightEyeX", it.rightEye.x)
                        put("rightEyeY", it.rightEye.y)
                        put("leftMouthX", it.leftMouthCorner.x)
                        put("leftMouthY", it.leftMouthCorner.y)
                        put("rightMouthX", it.rightMouthCorner.x)
                        put("rightMouthY", it.rightMouthCorner.y)
                        put("noseTipX", it.noseTip.x)
                        put("noseTipY", it.noseTip.y)
                    }
                }
            )
        )
        return candidate
    }
}
