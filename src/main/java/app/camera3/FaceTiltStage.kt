/*
 * Rejects a face whose yaw or roll magnitude exceeds the single configured limit
 * faceTiltRotationAngle, and passes otherwise.
 */
package app.camera3

import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.PassResult
import com.telrofen.camera.analysis.RejectResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import kotlin.math.abs

internal class FaceTiltStage : FaceAnalysisStage<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    override fun FaceAnalysisSession.execute(callback: ((AnalysisEvent) -> Unit)?): AnalysisResult {
        val yaw = face.yaw
        val roll = face.roll

        val isYawTilted = abs(yaw) > config.faceTiltRotationAngle
        val isRollTilted = abs(roll) > config.faceTiltRotationAngle

        if (isYawTilted || isRollTilted) {
            // When both angles exceed the limit, yaw takes priority and only a rotation event is
            // reported.
            val event = if (isYawTilted) {
                // Positive yaw maps to Rotated.Right and negative yaw to Left. A value exactly at
                // the limit passes: with a limit of 15, a yaw of 15 is not tilted.
                if (yaw > 0) {
                    FaceAnalysisEvent.FaceRotated.Right(captureInfo)
                } else {
                    FaceAnalysisEvent.FaceRotated.Left(captureInfo)
                }
            } else {
                // Roll's sign mapping runs the other way from yaw: positive roll gives
                // Tilted.Left.
                if (roll > 0) {
                    FaceAnalysisEvent.FaceTilted.Left(captureInfo)
                } else {
                    FaceAnalysisEvent.FaceTilted.Right(captureInfo)
                }
            }
            return RejectResult(event)
        }

        return PassResult()
    }
}
