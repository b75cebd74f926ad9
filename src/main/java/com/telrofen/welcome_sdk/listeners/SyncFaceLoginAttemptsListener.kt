package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncError
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncResult

/**
 * Hears the sync of the stored face-login attempts (IncodeWelcome.syncFaceLoginAttempts): how many were sent
 * (FaceLoginSyncResultHandler), or the error that stopped the sync (FaceLoginSyncErrorHandler).
 */
@Keep
interface SyncFaceLoginAttemptsListener {
    fun onFaceLoginAttemptSyncCompleted(result: FaceLoginAttemptSyncResult)

    fun onError(error: FaceLoginAttemptSyncError)
}
