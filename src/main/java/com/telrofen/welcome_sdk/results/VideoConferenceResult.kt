package com.telrofen.welcome_sdk.results

/**
 * The end of the video conference module (VideoConferenceActivity): SUCCESS when the interviewer
 * has ended the conference, USER_CANCELLED when the user hung up or left the screen, ERROR when
 * the video session could not connect.
 */
class VideoConferenceResult(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
