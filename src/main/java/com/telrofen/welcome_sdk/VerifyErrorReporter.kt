/*
 * Forwards every throwable it receives, unchanged, to the given VerifyListener's onError.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.IncodeWelcome.VerifyListener

internal class VerifyErrorReporter(onboardingListener: VerifyListener) : (Throwable) -> Unit {
    private val listener: VerifyListener

    override fun invoke(t: Throwable) {
        listener.onError(t)
    }

    init {
        listener = onboardingListener
    }
}
