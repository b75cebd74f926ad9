package app.compose.util

/**
 * An object pool: [SimplePool] and its locked form [SynchronizedPool] implement it.
 */
interface Pool<T : Any?> {
    /** A pooled instance, or null when the pool is empty. */
    fun acquire(): T?

    /** Puts [instance] back; false when the pool keeps no more. */
    fun release(instance: T & Any): Boolean
}
