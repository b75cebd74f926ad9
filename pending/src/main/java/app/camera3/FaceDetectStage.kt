package app.camera3

import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.f_2

internal class FaceDetectStage(
    private val kitWrapper: FaceKitWrapper
) : AnalysisBase() {

    override fun process(o: Any, log: ((String) -> Unit)?): e_2 {
        val facAnalysisSession = o as f_2
        val startTime = System.currentTimeMillis()

        val bitmap = facAnalysisSession.a()
        val detectorThreshold = facAnalysisSession.c().faceDetectorThreshold
        // The threshold comes from the session configuration.
        val faces = kitWrapper.a.detect(bitmap, detectorThreshold)

        // This replaces any earlier detections on the session for later stages to read.
        facAnalysisSession.d = faces

        val logDetectTime = (System.currentTimeMillis() - startTime)

        // h() is read only after f() is non-empty. The stage still passes when no face is found.
        if (facAnalysisSession.f().isNotEmpty()) {
            log?.invoke("    Detected face size width: ${facAnalysisSession.h().rect.width}, height: ${facAnalysisSession.h().rect.height}")
            log?.invoke("    face detection took:$logDetectTime. Found faces: ${facAnalysisSession.f().size}")
        }

        return d_2()
    }
}
