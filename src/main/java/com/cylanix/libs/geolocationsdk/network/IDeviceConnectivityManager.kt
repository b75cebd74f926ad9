package com.cylanix.libs.geolocationsdk.network

/**
 * Watches the device's network and posts DeviceConnectivityEvent on the bus.
 */
interface IDeviceConnectivityManager {
    fun registerNetworkCallback()
}
