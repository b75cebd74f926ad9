package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * Where the record-audio permission stands while the capture screen sets up streaming or
 * recording. Only GRANTED and DENIED are answers; NOT_DETERMINED is the state before the user
 * has answered the request.
 */
enum class AudioPermissionState {
    NOT_DETERMINED,
    GRANTED,
    DENIED,
}
