/*
 * Turns Android network availability callbacks into DeviceConnectivityEvent posts on a
 * TaggedEventBus, with a LogEvent for each step. registerNetworkCallback asks the system
 * ConnectivityManager for an internet-capable cellular, Wi-Fi or Ethernet network and attaches an
 * anonymous callback. The first connect is posted at once, later connects are posted after a delay
 * under a tag, and a disconnect cancels that tag and is posted immediately.
 */
package com.cylanix.libs.geolocationsdk.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import app.eventbus.TaggedEventBus

import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.events.LogEvent

import androidx.core.content.ContextCompat as ReceiverRegistrar

/**
 * Monitors device network connectivity and posts connection/disconnection events
 * to the event bus. Posts the initial connection immediately and debounces subsequent connects.
 */
class DeviceConnectivityManager(
    private val bus: TaggedEventBus,
    private val appConfig: AppConfig
) : ConnectivityManager.NetworkCallback(), IDeviceConnectivityManager {

    private val debounceTime = 5000L
    /**
     * The same ID goes to postDelayed and cancelTag, so a disconnect can drop a connected event
     * that is still pending.
     */
    private val connectedDebouncedEventID = "DEVICE_CONNECTED_DEBOUNCE"

    /**
     * Registers a network callback and posts DeviceConnectivityEvent
     * whenever connectivity state changes.
     */
    override fun registerNetworkCallback() {
        // Captured by the callback below, so each call to registerNetworkCallback gets its own
        // immediate first connect.
        var isInitialConnection = true
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        /**
         * Handles network availability changes and
         * posts appropriate DeviceConnectivityEvent.
         */
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            private fun postConnectivityEvent(isConnected: Boolean) {
                bus.post(LogEvent("Connectivity Event Detected", mapOf("connected" to isConnected.toString())))
                if (isConnected) {
                    // Example: available, lost, available again, then lost within 5000 ms.
                    // Subscribers see true, false, false, because the second true is delayed and
                    // then cancelled.
                    if (isInitialConnection) {
                        isInitialConnection = false
                        bus.post(LogEvent("Initial connection detected, ignoring debounce"))
                        bus.post(DeviceConnectivityEvent(true))
                    } else {
                        bus.post(LogEvent("Debouncing connected event"))
                        bus.postDelayed(
                            DeviceConnectivityEvent(true),
                            connectedDebouncedEventID,
                            debounceTime
                        )
                    }
                } else {
                    // Cancelling before posting false keeps a pending delayed true from arriving
                    // after the disconnect.
                    bus.cancelTag(connectedDebouncedEventID)
                    bus.post(LogEvent("Posting disconnected event immediately"))
                    bus.post(DeviceConnectivityEvent(false))
                }
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postConnectivityEvent(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postConnectivityEvent(false)
            }
        }
        val connectivityManager = ReceiverRegistrar.getSystemService(appConfig.context, ConnectivityManager::class.java)
        // If getSystemService returns null, the request is skipped and no connectivity events are
        // ever posted.
        connectivityManager?.requestNetwork(networkRequest, networkCallback)
    }
}
