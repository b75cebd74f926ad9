package com.cylanix.libs.geolocationsdk.config

import android.content.Context

/**
 * The consuming app as the SDK sees it: its context (for system services and permission checks)
 * and the name and version that Radar is told.
 */
data class AppConfig(
    val context: Context,
    val appName: String,
    val appVersion: String,
)
