/*
 * Wraps an optional no-argument callback as a finish-onboarding listener; finishing, failing and
 * cancelling all invoke it, and failures are logged first, so a null callback leaves only that
 * log.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener
import logging.Logger

class FinishOnboardingHandler(callback: (() -> Unit)?) : FinishOnboardingListener {
    private var callback: (() -> Unit)? = null

    init {
        this.callback = callback
    }

    override fun onOnboardingFinished() {
        callback?.invoke()
    }

    override fun onError(throwable: Throwable) {
        Logger.e(throwable, "finishOnboarding failed")
        callback?.invoke()
    }

    override fun onUserCancelled() {
        callback?.invoke()
    }
}
