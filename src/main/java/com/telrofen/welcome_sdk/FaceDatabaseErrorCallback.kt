/*
 * Passes each throwable with a fixed message to Zh.e_2.a.e, then hands the same throwable to the
 * listener's onError.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceInfoListener

internal class FaceDatabaseErrorCallback(private val faceInfoListener: FaceInfoListener) :
        (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        reportDatabaseError(e)
    }

    private fun reportDatabaseError(e: Throwable) {
        Zh.e_2.a.e(e, "Error occurred while reading from database.")
        faceInfoListener.onError(e)
    }
}
