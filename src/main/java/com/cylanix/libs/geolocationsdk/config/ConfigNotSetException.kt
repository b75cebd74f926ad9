package com.cylanix.libs.geolocationsdk.config

/**
 * Thrown when the SDK needs its config, or a part of it, before the app has set it.
 */
class ConfigNotSetException(message: String? = null) : Exception(message)
