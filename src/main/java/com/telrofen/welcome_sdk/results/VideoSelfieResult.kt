package com.telrofen.welcome_sdk.results

/**
 * The end of the video selfie (VideoSelfieActivity): SUCCESS once its steps were recorded and the
 * recording uploaded; ERROR with the step's or the upload's error; USER_CANCELLED when the user left.
 */
class VideoSelfieResult(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
