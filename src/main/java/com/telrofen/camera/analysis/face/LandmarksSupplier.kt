/*
 * Returns the session's landmarks and throws NullPointerException when none are set.
 */
package com.telrofen.camera.analysis.face

class LandmarksSupplier(
    private val session: FaceAnalysisSession
) : () -> FaceLandmarks {
    override fun invoke(): FaceLandmarks {

        return session.landmarksOrNull!!
    }
}
