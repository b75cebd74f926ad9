/*
 * Adapts a one-argument callback to the onboarding listener: any event, including null, is ignored
 * and reported as a user cancellation.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import kotlin.Unit

internal class CancelHandler(
    private val listener: OnboardingListener
) : Function1<j.a_2?, Unit> {
    override fun invoke(event: j.a_2?) = handleCancel(event)

    fun handleCancel(event: j.a_2?) {
        listener.onUserCancelled()
    }
}
