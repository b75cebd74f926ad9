package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/** The user refused the microphone, which the video selfie's recording needs (VideoRecordingFragment). */
class MicrophonePermissionDeniedException : VideoSelfieException("The microphone permission was denied")
