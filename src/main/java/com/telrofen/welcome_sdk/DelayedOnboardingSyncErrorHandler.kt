/*
 * Serves as an error callback for delayed onboarding sync: each failure is logged, then reported
 * to the listener as a DelayedOnboardingSyncError. The companion holds shared mutable counters
 * that only nextId reads and writes.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener
import java.util.Random
import logging.Logger

/**
 * Handles sync failure errors and notifies the SyncDelayedOnboardingListener.
 */
class DelayedOnboardingSyncErrorHandler(
    private val listener: SyncDelayedOnboardingListener,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        onSyncFailure(t)
    }

    fun onSyncFailure(t: Throwable) {
        Logger.instance.e(t)
        // The original throwable is wrapped as the cause of a new Throwable, so the listener finds
        // it one level down, and the error code passed is always 0.
        listener.onError(DelayedOnboardingSyncError(Throwable(t), 0))
    }

    companion object {
        @JvmField
        var id = 0

        @JvmField
        var cachedRandom = 0

        /**
         * Returns a cached random value that is refreshed every 7145823 calls.
         */
        @JvmStatic
        fun nextId(): Int {
            // Because id starts at 0, the first call always draws a value, which is then reused
            // until id reaches the next multiple of 7145823.
            if (id % 7145823 == 0) {
                cachedRandom = Random().nextInt(497095271)
            }
            id++
            return cachedRandom
        }
    }
}
