package com.cylanix.libs.geolocationsdk.api

/**
 * The geolocation backend to talk to. DevStack names its stack.
 */
sealed class Environment {
    object Prod : Environment()
    object QA : Environment()
    object Cert : Environment()
    object Dev : Environment()
    data class DevStack(val stackName: String) : Environment()
}
