package logging

import timber.log.Timber

/** The identity-verification SDK's logger: every call goes to Timber's planted trees. */
object Logger {
    @JvmField
    val instance: Timber.Forest = Timber.Forest

    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
}
