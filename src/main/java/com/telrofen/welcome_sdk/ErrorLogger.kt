package com.telrofen.welcome_sdk

import kotlin.Unit

/**
 * Observer for unexpected errors.
 *
 * Called with an exception when an unexpected error occurs.
 */
internal class ErrorLogger : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) = logError(error)

    /**
     * Log error.
     */
    fun logError(error: Throwable?) {
        Zh.e_2.a.e(error, "Unexpected error occurred.")
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every subscription.
         */
        val instance = ErrorLogger()
    }
}
