package com.telrofen.welcome_sdk.results

/**
 * The end of a face login (SelfieActivity): SUCCESS with the customer the server recognized the selfie's face as
 * ([customerUUID]) and the [token] of its login; ERROR with the reason (an unknown face:
 * IncodeException.FaceNotRecognized); USER_CANCELLED when the user left the screen.
 */
class FaceAuthenticationResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val customerUUID: String? = null,
    val token: String? = null,
) : BaseResult(resultCode, error)
