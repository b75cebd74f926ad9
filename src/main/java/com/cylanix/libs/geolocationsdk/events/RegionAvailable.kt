package com.cylanix.libs.geolocationsdk.events

/**
 * Posted sticky by the region store on each region assignment. different is true when a region
 * was already set and the new one is another.
 */
data class RegionAvailable(val region: String, val different: Boolean)
