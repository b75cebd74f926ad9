package app.camera3

import analytics.session.CallbackAdapter
import com.telrofen.camera.analysis.c_2
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.f_2
import Logging.Logger3

internal class FaceKitStage(
    private val kitWrapper: FaceKitWrapper,
    private val mode: Int
) : AnalysisBase() {
    /**
     * mode 0 builds a template, 1 detects attributes, 2 estimates quality, and any other value
     * runs liveness.
     */
    override fun process(o: Any, log: ((String) -> Unit)?): e_2 {
        return when (mode) {
            0 -> {
                val face = o as f_2
                // Detection coordinates are multiplied by this factor, so rect x 50 at scale 2
                // becomes 100.
                val scale: Int = face.c().getScaleFactor()

                // The origin is floored at 0, and the size is capped separately at the bitmap's
                // width and height.
                val x = (face.h().rect.x.toInt() * scale).coerceAtLeast(0)
                val y = (face.h().rect.y.toInt() * scale).coerceAtLeast(0)
                val faceWidth = (face.h().rect.width.toInt() * scale).coerceAtMost(face.a().width)
                val faceHeight = (face.h().rect.height.toInt() * scale).coerceAtMost(face.a().height)

                Logger3.d("""createRecognitionFaceInfo faceWidth: $faceWidth,
            |faceHeight: $faceHeight, x: $x, y: $y, 
            |bitmapWidth: ${face.a().width}, bitmapHeight: ${face.a().height}}""".trimMargin())


                val rightEyeX = face.i().j().x * scale
                val rightEyeY = face.i().j().y * scale
                val leftEyeX = face.i().g().x * scale
                val leftEyeY = face.i().g().y * scale
                var width: Float
                var height: Float
                // When l() is true, the width and height arguments are midpoints of the h() and
                // k() points. With scale 1, h().x 100 and k().x 140 give 120. Otherwise both are
                // 0.
                if (face.i().l()) {
                    width = face.i().h().x * scale
                    height = face.i().h().y * scale
                    val markRightX = face.i().k().x * scale
                    val markRightY = face.i().k().y * scale
                    height = (height + markRightY) / 2
                    width = (width + markRightX) / 2
                } else {
                    width = 0f
                    height = 0f
                }

                val template = kitWrapper.c.getTemplate(
                    face.a(),
                    rightEyeX,
                    rightEyeY,
                    leftEyeX,
                    leftEyeY,
                    width,
                    height
                )

                d_2(FaceAnalysisEvent.Template(template))
            }

            1 -> {
                checkAttributes(o as f_2, log)
            }

            2 -> {
                val face = o as f_2
                // Unlike mode 0, quality uses landmark coordinates without the scale factor.
                val verificationQualityResult = kitWrapper.b.estimateFaceQuality(
                    face.a(),
                    face.i().j().x,
                    face.i().j().y,
                    face.i().g().x,
                    face.i().g().y,
                    face.i().i().x,
                    face.i().i().y,
                    face.i().k().x,
                    face.i().k().y,
                    face.i().h().x,
                    face.i().h().y
                )

                // The result is attached before the pass check, so it is recorded even when
                // quality fails.
                face.j(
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
                            face.b()
                        )
                    )
                }
            }

            else -> {
                checkLiveness(o as f_2, log)
            }
        }
    }

    tailrec fun checkAttributes(
        analysisSession: f_2,
        log: ((String) -> Unit)?
    ): e_2 {
        // Attributes come from the two eye points only. They are stored on the session, and the
        // stage always passes.
        val faceAttributes = kitWrapper.d.detectAttributes(
            analysisSession.a(),
            analysisSession.i().j().x,
            analysisSession.i().j().y,
            analysisSession.i().g().x,
            analysisSession.i().g().y
        )
        analysisSession.i = faceAttributes
        return d_2()
    }

    tailrec fun checkLiveness(
        analysisSession: f_2,
        log: ((String) -> Unit)?
    ): e_2 {
        val bitmap = analysisSession.a()
        // The crop bitmap must already be set by a crop stage; otherwise this throws.
        val cropBitmap = analysisSession.c
            ?: throw IllegalArgumentException("Crop image must not be null.")
        val hasSpoof = kitWrapper.e.detectSpoof(bitmap, cropBitmap, 1)
        // A detected spoof does not stop the pipeline; it is only reported through the event.
        return d_2(FaceAnalysisEvent.Liveness(analysisSession.b(), hasSpoof))
    }
}
