package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * The outcome of one step of the video selfie's scans (the passport steps of scan_steps): RETRY
 * repeats the step after a short delay (Passport9) and runs the step's retry callback
 * (Passport12); OK, ERROR and FINISHED_WITH_ERROR end it.
 */
enum class ScanResult {
    OK,
    RETRY,
    ERROR,
    FINISHED_WITH_ERROR,
}
