package com.telrofen.welcome_sdk.results

/**
 * The end of the video selfie's accept screen (AcceptVideoSelfieActivity): SUCCESS when the user accepted
 * (the video selfie then starts), USER_CANCELLED when the user left the screen.
 */
class AcceptVideoSelfieResult(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
