package com.telrofen.welcome_sdk.data

/**
 * The end of a face-login attempt sync: of the [total] stored attempts, [synced] were identified by the server and
 * [refused] were refused by it (an unknown face); both leave the store, the others stay for the next sync.
 */
class FaceLoginAttemptSyncResult(
    val total: Int,
    val synced: Int,
    val refused: Int,
)
