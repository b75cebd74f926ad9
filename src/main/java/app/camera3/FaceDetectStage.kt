/*
 * Runs face detection on the session bitmap with the config's detector threshold and stores the
 * resulting faces on the session. It returns an empty d_2 whether or not any face is found. When
 * faces exist, it logs the face size and the detection time.
 */
package app.camera3

import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceAnalysisSession

internal class FaceDetectStage(
    private val kitWrapper: FaceKitWrapper
) : AnalysisBase() {

    override fun process(o: Any, log: ((String) -> Unit)?): e_2 {
        val facAnalysisSession = o as FaceAnalysisSession
        val startTime = System.currentTimeMillis()

        val bitmap = facAnalysisSession.bitmap
        val detectorThreshold = facAnalysisSession.config.faceDetectorThreshold
        val faces = kitWrapper.detectorKit.detect(bitmap, detectorThreshold)

        facAnalysisSession.faces = faces

        // This is the elapsed wall-clock milliseconds, covering the detect call and storing its
        // result.
        val logDetectTime = (System.currentTimeMillis() - startTime)

        if (facAnalysisSession.faces.isNotEmpty()) {
            log?.invoke("    Detected face size width: ${facAnalysisSession.face.rect.width}, height: ${facAnalysisSession.face.rect.height}")
            log?.invoke("    face detection took:$logDetectTime. Found faces: ${facAnalysisSession.faces.size}")
        }

        return d_2()
    }
}
