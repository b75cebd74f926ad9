package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The video conference module: its screen (VideoConferenceActivity) joins the user to a video
 * session with an interviewer, with a chat beside it.
 */
@Keep
class VideoConference : BaseModule(Modules.VIDEO_CONFERENCE)
