package com.telrofen.welcome_sdk.data

/**
 * Why a face-login attempt sync stopped: the [cause] and, when the server answered, its HTTP status ([errorCode]).
 */
class FaceLoginAttemptSyncError(
    val cause: Throwable?,
    val errorCode: Int? = null,
)

/** The error that stops a sync (FaceLoginSyncManager): the attempt's send failed with [cause]; [errorCode] as above. */
class FaceLoginAttemptSyncErrorWrapper(
    cause: Throwable,
    val errorCode: Int?,
) : Exception(cause)
