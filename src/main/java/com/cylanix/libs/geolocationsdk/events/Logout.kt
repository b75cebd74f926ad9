package com.cylanix.libs.geolocationsdk.events

/**
 * The user signed out.
 */
object Logout
