/*
 * Failure callback that discards the failure and cleans up the owner's session.
 */
package com.telrofen.welcome_sdk

class FailureHandler(private val owner: OnboardingFlowListener) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.cleanupSession()
    }
}
