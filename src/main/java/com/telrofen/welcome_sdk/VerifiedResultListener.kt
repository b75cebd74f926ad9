/*
 * Calls onVerified on the given VerifyListener whenever it is invoked, ignoring the string
 * argument, which may be null.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.IncodeWelcome.VerifyListener

internal class VerifiedResultListener(onboardingListener: VerifyListener) : (String?) -> Unit {
    private val listener: VerifyListener

    override fun invoke(p1: String?) {
        listener.onVerified()
    }

    init {
        listener = onboardingListener
    }
}
