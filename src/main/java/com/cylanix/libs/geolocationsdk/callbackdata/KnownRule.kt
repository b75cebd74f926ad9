package com.cylanix.libs.geolocationsdk.callbackdata

/**
 * The GeoComply rules that the troubleshooter tells apart.
 */
enum class KnownRule {
    BOUNDARY,
    ROOTED_DETECTION_ANDROID,
    ANDROID_EMULATOR,
    DEVICE,
    ROOT,
    TELEPORTERS,
    INCONSISTENT_DATA,
    SIMULATED_LOCATION,
    EMPTY_USERNAME
}
