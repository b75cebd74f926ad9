/*
 * Clears the welcome's module subscriptions, logs the failure, and then forwards the throwable to
 * the listener's onError.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BaseListener

internal class CurpValidationErrorHandler(
    private val welcome: IncodeWelcome, private val listener: BaseListener
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        welcome.moduleCompositeDisposable.clear()
        Zh.e_2.a.e(t, "Curp Validation failed")
        listener.onError(t)
    }
}
