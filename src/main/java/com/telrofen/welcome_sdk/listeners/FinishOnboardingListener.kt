package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears the end of IncodeWelcome.finishOnboarding: the server closed the onboarding, or the call
 * failed (onError).
 */
@Keep
interface FinishOnboardingListener : BaseListener {
    fun onOnboardingFinished()
}
