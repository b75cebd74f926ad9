/*
 * Reads the face attributes already stored on the session. It returns c_2 with a
 * ClosedEyesDetected event when the config's closed-eyes check is enabled and the attributes
 * report closed eyes, and an empty d_2 otherwise. If no attributes were stored beforehand, it
 * throws IllegalArgumentException.
 */
package app.camera3

import com.telrofen.camera.analysis.c_2
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

internal class ClosedEyesStage() : AnalysisBase() {

    constructor(i: Int) : this()

    override fun process(o: Any, log: ((String) -> Unit)?): e_2 = checkClosedEyes(o as FaceAnalysisSession, log)

    tailrec fun checkClosedEyes(analysisSession: FaceAnalysisSession, log: ((String) -> Unit)?): e_2 {
        val faceAttributes = analysisSession.faceAttributes
            ?: throw IllegalArgumentException("Check if ExtractAttributes stage is executed before.")
        val overrideClosedEyesCheck = analysisSession.config.isClosedEyesCheckEnabled()
        return if (overrideClosedEyesCheck && faceAttributes.closedEyes) {
            return c_2(FaceAnalysisEvent.ClosedEyesDetected(analysisSession.captureInfo))
        } else {
            d_2()
        }
    }
}
