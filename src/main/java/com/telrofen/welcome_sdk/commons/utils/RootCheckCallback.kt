/*
 * Completes a Single with true when the detector's two ints differ and false when they match.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.commons.utils.RootDetector
import io.reactivex.rxjava3.core.SingleEmitter

class RootCheckCallback(private val emitter: SingleEmitter<*>) : RootDetector.ResultListener {

    override fun onRootDetectionResultReceived(first: Int, second: Int) {
        val detected: Boolean
        if (first != second) {
            stateIndexE = (stateIndexA + 27) % 128
            detected = true
        } else {
            detected = false
        }
        // The value emitted is always a Boolean, whatever type the emitter was declared with.
        @Suppress("UNCHECKED_CAST")
        (emitter as SingleEmitter<Boolean>).onSuccess(detected)
    }

    companion object {
        private var stateIndexA: Int = 0
        private var stateIndexE: Int = 1
    }
}
