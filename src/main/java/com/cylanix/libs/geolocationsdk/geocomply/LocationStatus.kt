package com.cylanix.libs.geolocationsdk.geocomply

/**
 * Where the user's geolocation stands: being made, verified, not verified, or no user signed in.
 */
enum class LocationStatus {
    IN_PROGRESS,
    VERIFIED,
    NOT_VERIFIED,
    LOGGED_OUT
}
