package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.commons.utils.RootDetector

class RootCheckCallback(private val emitter: He.C_2<*>) : RootDetector.ResultListener {

    override fun onRootDetectionResultReceived(first: Int, second: Int) {
        val detected: Boolean
        if (first != second) {
            stateIndexE = (stateIndexA + 27) % 128
            detected = true
        } else {
            detected = false
        }
        @Suppress("UNCHECKED_CAST")
        (emitter as Ve.a_2<Boolean>).onSuccess(detected)
    }

    companion object {
        private var stateIndexA: Int = 0
        private var stateIndexE: Int = 1
    }
}
