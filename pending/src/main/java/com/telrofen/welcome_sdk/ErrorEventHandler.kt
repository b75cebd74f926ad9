/*
 * Failure callback that reports its stored error, not the failure it receives.
 */
package com.telrofen.welcome_sdk

class ErrorEventHandler(
    private val owner: OnboardingFlowListener,
    private val error: Throwable,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.handleError(error)
    }
}
