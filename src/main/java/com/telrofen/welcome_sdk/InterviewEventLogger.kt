package com.telrofen.welcome_sdk

import logging.Logger

/**
 * Logs errors when interview event result bus subscription fails.
 */
internal object InterviewEventLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logInterviewSubscribeError(throwable)
    }

    fun logInterviewSubscribeError(throwable: Throwable) {
        // Only logs; nothing is rethrown or forwarded to any listener.
        Logger.instance.e(throwable, "Subscribing to interviewEventResultBus failed")
    }
}
