package com.cylanix.libs.geolocationsdk.docs

/**
 * One user message of a location doc that did not pass: the GeoComply rule that failed, the title
 * and text to show, and whether trying again may help. The app gets them as the rejection's
 * troubleshooters.
 */
data class LocationErrorMessage(
    val rule: String,
    val title: String,
    val message: String,
    val retry: Boolean,
)
