/*
 * Returns the session's first face and throws when no face was found.
 */
package com.telrofen.camera.analysis.face

import com.telrofen.recogkitandroid.Face

class FirstFaceSupplier(
    private val session: FaceAnalysisSession
) : () -> Face {
    override fun invoke(): Face {

        return session.faces[0]
    }
}
