package com.cylanix.libs.geolocationsdk.logging

/**
 * Whether the app is in the foreground or the background; status is the logged value.
 */
enum class AppStatus(val status: String) {
    FOREGROUND("foreground"),
    BACKGROUND("background")
}
