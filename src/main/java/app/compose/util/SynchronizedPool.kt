/*
 * Serializes acquire and release of SimplePool on one private lock per instance, so several
 * threads can share the pool.
 */
package app.compose.util

class SynchronizedPool<T : Any?>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize)
{
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T & Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

}
