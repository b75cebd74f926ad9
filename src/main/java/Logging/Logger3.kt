package Logging

import timber.log.Timber

/** The identity-verification SDK's logger: every call goes to Timber's planted trees. */
object Logger3 {
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun e(t: Throwable?) = Timber.e(t)

    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    /** Logs an error that a callback received. */
    @JvmStatic
    fun a(t: Throwable?) = Timber.e(t)
}
