package com.cylanix.libs.geolocationsdk.logging

/**
 * Failures of a geolocation flow that the log handler records as errors.
 */
enum class ErrorEvent {
    GEOCOMPLY_RESPONSE,
    GEOCOMPLY_BLANK_TOKEN
}
