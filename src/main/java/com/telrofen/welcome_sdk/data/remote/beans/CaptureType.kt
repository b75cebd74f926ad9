package com.telrofen.welcome_sdk.data.remote.beans

/**
 * How an ID image was taken, sent with its upload.
 */
enum class CaptureType {
    AUTO,
    MANUAL,
}
