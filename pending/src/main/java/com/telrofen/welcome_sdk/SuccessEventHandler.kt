package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

class SuccessEventHandler(
    private val owner: OnboardingFlowListener,
    private val error: Throwable,
) : (ResponseSuccess) -> Unit {
    /**
     * Reports the error captured at construction; the response itself is ignored.
     */
    override fun invoke(it: ResponseSuccess) {
        owner.handleError(error)
    }
}
