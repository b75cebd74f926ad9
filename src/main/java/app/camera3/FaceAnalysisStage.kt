package app.camera3

import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.AnalysisEvent

/**
 * One check of the face analysis pipeline, run on the analysis session of a frame: it passes the
 * frame, possibly with an event it found, or rejects it with the event that tells why. The int
 * argument is ignored by every stage.
 */
abstract class FaceAnalysisStage<Session>(i: Int) {

    abstract fun Session.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult
}
