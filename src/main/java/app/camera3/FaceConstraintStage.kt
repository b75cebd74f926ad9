/*
 * Converts the detected face rectangle into fractions of the frame size and checks that the whole
 * box lies inside the bounds from the constraint provider. It returns d_2 when the box fits and
 * c_2 with a FaceNotInConstraint event when it does not. The provider is invoked on every check,
 * so its bounds can differ from frame to frame.
 */
package app.camera3

import com.telrofen.camera.analysis.c_2
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.e_2
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.camera.analysis.face.FaceAnalysisSession

internal class FaceConstraintStage(
    private val constraintProvider: () -> FaceAnalyzer.FaceSizeConstraint
) : AnalysisBase() {

    override fun process(o: Any, log: ((String) -> Unit)?): e_2 = checkConstraint(o as FaceAnalysisSession, log)

    tailrec fun checkConstraint(analysisSession: FaceAnalysisSession, log: ((String) -> Unit)?): e_2 {
        val frameSize = analysisSession.metadata
        val frameWidth = frameSize.imageWidth
        val frameHeight = frameSize.imageHeight.toFloat()
        // Each edge becomes a fraction of the frame: x 50 and width 100 in a 500-wide frame give
        // left 0.1 and right 0.3.
        val faceBoundsLeft = analysisSession.face.rect.x / frameWidth
        val faceBoundsTop = analysisSession.face.rect.y / frameHeight
        val faceBoundsRight = (analysisSession.face.rect.x + analysisSession.face.rect.width) / frameWidth
        val faceBoundsBottom = (analysisSession.face.rect.y + analysisSession.face.rect.height) / frameHeight

        log?.invoke("Frame: $frameWidth x $frameHeight, FB:$faceBoundsLeft, y:$faceBoundsTop, xE:$faceBoundsRight, yE:$faceBoundsBottom), fsc: ${constraintProvider()}")

        val faceSizeConstraint = constraintProvider()

        // All four comparisons are inclusive, so a box that exactly touches a bound still passes.
        return if (faceBoundsLeft >= faceSizeConstraint.minX &&
            faceBoundsRight <= faceSizeConstraint.maxX &&
            faceBoundsTop >= faceSizeConstraint.minY &&
            faceBoundsBottom <= faceSizeConstraint.maxY
        ) {
            d_2()
        } else {
            c_2(FaceAnalysisEvent.FaceNotInConstraint(analysisSession.captureInfo))
        }
    }
}
