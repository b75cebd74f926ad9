/*
 * Builds new face geometry from the session's current landmarks and bitmap on every call.
 */
package com.telrofen.camera.analysis.face

class FaceMetadataFactory(
    private val session: FaceAnalysisSession
) : () -> FaceMetadata {
    override fun invoke(): FaceMetadata {

        return FaceMetadata(session.landmarks, session.bitmap)
    }
}
