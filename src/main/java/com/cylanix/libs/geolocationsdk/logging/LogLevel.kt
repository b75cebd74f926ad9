package com.cylanix.libs.geolocationsdk.logging

/**
 * The level of an SDK log event handed to the app's callback; the app only prints it.
 */
interface LogLevel
