package com.cylanix.libs.geolocationsdk.events

/**
 * Sticky while the app is in the foreground; removed from the bus when it goes to the background.
 */
object AppInForeground
