/*
 * Ends a face authentication run on failure by clearing the shared module subscriptions, then
 * forwarding the throwable to the listener's onError.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import kotlin.Unit

internal class FaceAuthErrorHandler(
    private val welcome: IncodeWelcome,
    private val listener: FaceAuthenticationListener
) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) = handleError(t)

    fun handleError(t: Throwable) {
        welcome.moduleCompositeDisposable.clear()
        listener.onError(t)
    }
}
