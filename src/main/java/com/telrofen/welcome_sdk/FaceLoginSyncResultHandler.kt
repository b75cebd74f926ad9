/*
 * Turns a Triplet from face login sync into a FaceLoginAttemptSyncResult and reports it to the
 * listener as a completed sync.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncResult
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener
import util.Triplet

/**
 * Handles face login sync results and forwards them to the listener.
 */
internal class FaceLoginSyncResultHandler(
    private val listener: SyncFaceLoginAttemptsListener
) : (Triplet) -> Unit {

    override fun invoke(result: Triplet) {
        onSyncCompleted(result)
    }

    fun onSyncCompleted(result: Triplet) {
        // The Triplet's first, second and third values are converted with toInt, in the order the
        // result's constructor takes them.
        listener.onFaceLoginAttemptSyncCompleted(
            FaceLoginAttemptSyncResult(
                result.first.toInt(),
                result.second.toInt(),
                result.third.toInt()
            )
        )
    }
}
