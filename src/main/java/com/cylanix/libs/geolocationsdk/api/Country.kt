package com.cylanix.libs.geolocationsdk.api

/**
 * The country the app runs in; its name is the expected jurisdiction handed to Radar.
 */
enum class Country {
    US
}
