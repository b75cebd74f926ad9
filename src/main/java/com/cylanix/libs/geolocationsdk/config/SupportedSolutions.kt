package com.cylanix.libs.geolocationsdk.config

/**
 * The geolocation solutions that the SDK can run: GeoComply's (the geocomply package) and Radar's
 * (the radar package and RadarSolutionDoc).
 */
enum class SupportedSolutions {
    GEOCOMPLY,
    RADAR
}
