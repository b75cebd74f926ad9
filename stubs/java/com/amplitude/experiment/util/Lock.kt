package com.amplitude.experiment.util

/**
 * Stand-in for Amplitude's experiment SDK (com.amplitude:experiment-android-client, not served by
 * any registry here): the lock that a caller waits on until a listener publishes a result. The
 * waiter and the publisher synchronize on [lock]; [result] holds what was published.
 */
class Lock {
    @JvmField
    val lock = Object()

    @JvmField
    var result: LockResult? = null
}

/** Stand-in for the experiment SDK's lock outcome: a published value or a failure. */
sealed class LockResult {
    class Success(@JvmField val value: Any?) : LockResult()

    class Error(@JvmField val error: Throwable) : LockResult()
}
