package com.telrofen.welcome_sdk

import logging.Logger

/**
 * Handles fetch flow errors and forwards them to the listener.
 */
internal class FetchFlowErrorHandler(
    private val listener: IncodeWelcome.FetchFlowListener?,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onFetchFlowsError(throwable)
    }

    fun onFetchFlowsError(throwable: Throwable) {
        // Logs even when the listener is null, so the failure is never fully silent.
        Logger.instance.e(throwable, "Couldn't fetch flows")
        listener?.onError(throwable)
    }
}
