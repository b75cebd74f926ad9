package com.telrofen.welcome_sdk.ui.video_conference

/**
 * One message of the video conference chat, as ChatAdapter shows it: its text, when it was
 * written or received (milliseconds since the epoch) and by whom.
 */
class VideoConferenceChatMessage(
    @JvmField val message: String,
    @JvmField val timestamp: Long,
    @JvmField val author: VideoConferenceChatMessageAuthor,
)
