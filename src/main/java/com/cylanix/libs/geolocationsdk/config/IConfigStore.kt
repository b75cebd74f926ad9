package com.cylanix.libs.geolocationsdk.config

/**
 * Holds the config that the app last set. Reading config before it is set throws
 * ConfigNotSetException.
 */
interface IConfigStore {
    val config: GeolocationConfig
}
