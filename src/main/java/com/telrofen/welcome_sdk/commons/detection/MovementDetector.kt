package com.telrofen.welcome_sdk.commons.detection

/**
 * Tracks the device's motion while a capture runs (the motion data goes with the capture). When a
 * section of the onboarding ends, its tracking stops.
 */
interface MovementDetector {
    fun stopMotionDataTracking()
}
