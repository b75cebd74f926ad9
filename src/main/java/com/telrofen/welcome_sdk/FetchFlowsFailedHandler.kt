package com.telrofen.welcome_sdk

import logging.Logger

/**
 * Handles fetch flows failures and forwards them to the listener.
 */
internal class FetchFlowsFailedHandler(
    private val listener: IncodeWelcome.FetchFlowsListener?,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onFetchFlowsFailed(throwable)
    }

    fun onFetchFlowsFailed(throwable: Throwable) {
        Logger.instance.e(throwable, "Couldn't fetch flows")
        // With a null listener the error is only logged; otherwise it is forwarded unchanged.
        listener?.onError(throwable)
    }
}
