package com.cylanix.libs.geolocationsdk.logging

/**
 * Steps of a geolocation flow that the log handler records in detail.
 */
enum class DetailedInfoEvent {
    LOCATE_USER
}
