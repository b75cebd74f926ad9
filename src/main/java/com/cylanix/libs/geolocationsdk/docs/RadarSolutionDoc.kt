package com.cylanix.libs.geolocationsdk.docs

/**
 * The server's parameters for geolocating through Radar: the publishable key Radar is
 * initialized with.
 */
data class RadarSolutionDoc(val publishableKey: String)
