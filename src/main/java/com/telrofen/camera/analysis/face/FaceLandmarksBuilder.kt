/*
 * Turns the first face in the session into a FaceLandmarks object. Each point the face provides is
 * copied in, its flag is set and the running count goes up.
 */
package com.telrofen.camera.analysis.face

class FaceLandmarksBuilder(
    private val session: FaceAnalysisSession
) : () -> FaceLandmarks? {
    override fun invoke(): FaceLandmarks? {
        // Only the first face is used. An empty face list gives null rather than an empty set.
        val face = session.faces.getOrNull(0) ?: return null
        val landmarks = FaceLandmarks()
        face.rightEye?.let {
            // index counts the points found. For example, both eyes and the nose give 3, and
            // isComplete stays false.
            landmarks.index = landmarks.index + 1
            landmarks.hasRightEye = true
            landmarks.rightEye = it
        }
        face.leftEye?.let {
            landmarks.index = landmarks.index + 1
            landmarks.hasLeftEye = true
            landmarks.leftEye = it
        }
        face.rightMouthCorner?.let {
            landmarks.index = landmarks.index + 1
            landmarks.hasRightMouthCorner = true
            landmarks.rightMouthCorner = it
        }
        face.leftMouthCorner?.let {
            landmarks.index = landmarks.index + 1
            landmarks.hasLeftMouthCorner = true
            landmarks.leftMouthCorner = it
        }
        face.noseTip?.let {
            landmarks.index = landmarks.index + 1
            landmarks.hasNoseTip = true
            landmarks.noseTip = it
        }
        // Returned even when no point was found, with index 0.
        return landmarks
    }
}
