package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

class SuccessHandler(private val owner: OnboardingFlowListener) : (ResponseSuccess) -> Unit {
    /**
     * Cleans up the session once the metadata request succeeds; the response is ignored.
     */
    override fun invoke(it: ResponseSuccess) {
        owner.cleanupSession()
    }
}
