package com.cylanix.libs.geolocationsdk.logging

/**
 * Steps of a geolocation flow that the log handler records at info level.
 */
enum class InfoEvent {
    INVALID_LICENSE,
    SDK_REQUEST_GEOLOCATION_FROM_GEOCOMPLY
}
