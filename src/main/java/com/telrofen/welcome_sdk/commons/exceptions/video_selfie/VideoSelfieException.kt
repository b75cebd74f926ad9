package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * Base of the video selfie's errors ([CompareIdException], [CompareOcrException]): each says in
 * [message] what the video selfie found.
 */
open class VideoSelfieException(message: String) : IncodeException(message)
