package com.telrofen.welcome_sdk.ui.video_conference

/**
 * Who wrote a chat message. ChatAdapter takes the ordinal as the row's view type: 0 the
 * interviewer's row, 1 the user's (with the user's avatar), so the order matters.
 */
enum class VideoConferenceChatMessageAuthor {
    INTERVIEWER,
    USER,
}
