/*
 * Passes each throwable with a fixed message to Zh.e_2.a.e, then to onError; a null listener only
 * skips the onError step.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener

/**
 * Handles errors that occurred during saving [FaceInfo] in database.
 */
internal class FaceInsertErrorCallback(private val faceEventListener: FaceEventListener?) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        reportInsertError(e)
    }

    private fun reportInsertError(e: Throwable) {
        Zh.e_2.a.e(e, "Error occurred while inserting FaceInfo.")
        faceEventListener?.onError(e)
    }
}
