package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncError
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncErrorWrapper
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener

/**
 * Handles face login sync errors and forwards them to the listener.
 */
internal class FaceLoginSyncErrorHandler(
    private val listener: SyncFaceLoginAttemptsListener
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onSyncError(throwable)
    }

    fun onSyncError(throwable: Throwable) {
        when (throwable) {
            is FaceLoginAttemptSyncErrorWrapper -> {
                // Wrapper errors keep their own error code alongside the cause.
                listener.onError(FaceLoginAttemptSyncError(
                    throwable.cause,
                    throwable.errorCode
                ))
            }
            else -> {
                // Other errors pass their cause, or themselves when there is none, and no error code.
                listener.onError(FaceLoginAttemptSyncError(
                    throwable.cause ?: throwable
                ))
            }
        }
    }
}
