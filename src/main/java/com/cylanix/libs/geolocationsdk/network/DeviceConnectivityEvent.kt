package com.cylanix.libs.geolocationsdk.network

/**
 * Represents the current network connectivity state.
 * @property isConnected true if the device is currently online.
 */
data class DeviceConnectivityEvent(val isConnected: Boolean)
