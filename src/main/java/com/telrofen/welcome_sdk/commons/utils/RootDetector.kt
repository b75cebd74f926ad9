package com.telrofen.welcome_sdk.commons.utils

/**
 * The device's root check. Its entry point takes the context, a mode and a [ResultListener]
 * (RootCheckSubscriber and CoreConfigLoader reach it by a name they keep hidden); the listener
 * hears two values, which differ when the device is rooted (RootCheckCallback).
 */
class RootDetector {

    fun interface ResultListener {
        fun onRootDetectionResultReceived(first: Int, second: Int)
    }
}
