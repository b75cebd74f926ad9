package com.cylanix.libs.geolocationsdk.logging

/**
 * The logging set-up the SDK hands to the app's callback when it begins logging; the app only
 * prints it.
 */
interface LoggerConfig
