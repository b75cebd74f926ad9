package com.telrofen.welcome_sdk

import logging.Logger

/**
 * Logs errors when event result bus subscription fails.
 */
internal object EventResultLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logSubscribeError(throwable)
    }

    fun logSubscribeError(throwable: Throwable) {
        // Only logs; nothing is rethrown or forwarded to a listener.
        Logger.instance.e(throwable, "Subscribing to eventResultBus failed")
    }
}
