/*
 * Runs one face-kit operation per stage, chosen by the mode given at construction. Mode 0 builds a
 * recognition template, 1 stores detected attributes, 2 estimates quality, and any other value,
 * including negatives, runs the spoof check. Each branch reads the bitmap and landmarks already on
 * the session. The spoof branch needs the cropped bitmap that CropStage sets, and ClosedEyesStage
 * throws unless mode 1 has stored attributes first.
 */
package app.camera3

import analytics.session.CallbackAdapter
import com.telrofen.camera.analysis.c_2
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import Logging.Logger3

internal class FaceKitStage(
    private val kitWrapper: FaceKitWrapper,
    private val mode: Int
) : AnalysisBase() {
    override fun process(o: Any, log: ((String) -> Unit)?): e_2 {
        return when (mode) {
            0 -> {
                val face = o as FaceAnalysisSession
                // Only the template branch multiplies coordinates by this scale factor; the
                // quality and attribute branches pass landmarks unscaled.
                val scale: Int = face.config.getScaleFactor()

                // Rect values are truncated to Int before scaling. The origin is floored at 0 and
                // the size is capped at the bitmap size, so width 120 at scale 2 on a 200-wide
                // bitmap logs 200.
                val x = (face.face.rect.x.toInt() * scale).coerceAtLeast(0)
                val y = (face.face.rect.y.toInt() * scale).coerceAtLeast(0)
                val faceWidth = (face.face.rect.width.toInt() * scale).coerceAtMost(face.bitmap.width)
                val faceHeight = (face.face.rect.height.toInt() * scale).coerceAtMost(face.bitmap.height)

                Logger3.d("""createRecognitionFaceInfo faceWidth: $faceWidth,
            |faceHeight: $faceHeight, x: $x, y: $y, 
            |bitmapWidth: ${face.bitmap.width}, bitmapHeight: ${face.bitmap.height}}""".trimMargin())


                val rightEyeX = face.landmarks.rightEye.x * scale
                val rightEyeY = face.landmarks.rightEye.y * scale
                val leftEyeX = face.landmarks.leftEye.x * scale
                val leftEyeY = face.landmarks.leftEye.y * scale
                var width: Float
                var height: Float
                // With complete landmarks, width and height hold the x and y of the midpoint
                // between the mouth corners: corners (40,90) and (60,94) at scale 1 give (50,92).
                // Otherwise (0,0) is passed.
                if (face.landmarks.isComplete()) {
                    width = face.landmarks.leftMouthCorner.x * scale
                    height = face.landmarks.leftMouthCorner.y * scale
                    val markRightX = face.landmarks.rightMouthCorner.x * scale
                    val markRightY = face.landmarks.rightMouthCorner.y * scale
                    height = (height + markRightY) / 2
                    width = (width + markRightX) / 2
                } else {
                    width = 0f
                    height = 0f
                }

                val template = kitWrapper.recogKit.getTemplate(
                    face.bitmap,
                    rightEyeX,
                    rightEyeY,
                    leftEyeX,
                    leftEyeY,
                    width,
                    height
                )

                // The template travels in the returned event and is not stored on the session.
                d_2(FaceAnalysisEvent.Template(template))
            }

            1 -> {
                checkAttributes(o as FaceAnalysisSession, log)
            }

            2 -> {
                val face = o as FaceAnalysisSession
                val verificationQualityResult = kitWrapper.qualityKit.estimateFaceQuality(
                    face.bitmap,
                    face.landmarks.rightEye.x,
                    face.landmarks.rightEye.y,
                    face.landmarks.leftEye.x,
                    face.landmarks.leftEye.y,
                    face.landmarks.noseTip.x,
                    face.landmarks.noseTip.y,
                    face.landmarks.rightMouthCorner.x,
                    face.landmarks.rightMouthCorner.y,
                    face.landmarks.leftMouthCorner.x,
                    face.landmarks.leftMouthCorner.y
                )

                // The quality result goes into capture info with code 11 before the pass check, so
                // it is recorded whether the stage passes or fails.
                face.updateCaptureInfo(
                    CallbackAdapter(
                        verificationQualityResult,
                        11
                    )
                )
                if (verificationQualityResult.qualityPass) {
                    d_2()
                } else {
                    c_2(
                        FaceAnalysisEvent.LowImageQuality(
                            face.captureInfo
                        )
                    )
                }
            }

            else -> {
                checkLiveness(o as FaceAnalysisSession, log)
            }
        }
    }

    /**
     * Only the eye landmarks feed attribute detection. The result replaces any earlier attributes
     * on the session, and d_2 is returned without inspecting it.
     */
    tailrec fun checkAttributes(
        analysisSession: FaceAnalysisSession,
        log: ((String) -> Unit)?
    ): e_2 {
        val faceAttributes = kitWrapper.attributesKit.detectAttributes(
            analysisSession.bitmap,
            analysisSession.landmarks.rightEye.x,
            analysisSession.landmarks.rightEye.y,
            analysisSession.landmarks.leftEye.x,
            analysisSession.landmarks.leftEye.y
        )
        analysisSession.faceAttributes = faceAttributes
        return d_2()
    }

    /**
     * Spoof detection receives both the full and cropped bitmaps plus the literal 1. A missing
     * crop throws IllegalArgumentException instead, and a detected spoof is reported inside the
     * Liveness event rather than as c_2.
     */
    tailrec fun checkLiveness(
        analysisSession: FaceAnalysisSession,
        log: ((String) -> Unit)?
    ): e_2 {
        val bitmap = analysisSession.bitmap
        val cropBitmap = analysisSession.croppedBitmap
            ?: throw IllegalArgumentException("Crop image must not be null.")
        val hasSpoof = kitWrapper.padKit.detectSpoof(bitmap, cropBitmap, 1)
        return d_2(FaceAnalysisEvent.Liveness(analysisSession.captureInfo, hasSpoof))
    }
}
