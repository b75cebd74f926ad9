/*
 * Forwards each OnboardingResult to a wrapped Consumer and, through shared companion state,
 * returns a cached process CPU time.
 */
package com.telrofen.welcome_sdk

import kotlin.Unit
import androidx.core.util.Consumer

class ForwardingCounter(private val consumer: Consumer<com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult>) :
    Function1<com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult, Unit> {
    override fun invoke(event: com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult) = forward(event)

    fun forward(event: com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult) {
        consumer.accept(event)
    }

    companion object {
        var _counter = 0
        var previous = 0
        @JvmStatic
        fun nextCounter(): Int {
            // Post-increment: the first call sees count 0, and 0 % 0x6CB41A is 0, so it reads the
            // CPU time; later calls return that cached value until the remainder is zero again.
            val count = _counter++
            // The cached CPU time is refreshed only once every 0x6CB41A calls
            if (count % 0x6CB41A != 0) return previous
            previous = android.os.Process.getElapsedCpuTime().toInt()
            return previous
        }
    }
}
