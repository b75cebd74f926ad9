/*
 * Keeps released instances in a fixed array used as a stack. release pushes into slot size and
 * acquire pops from slot size minus one, so the most recently released instance is handed out
 * first. Slots at or above size are kept null.
 */
package app.compose.util

/**
 * Object pool that keeps at most a fixed number of released instances. It is not thread-safe.
 */
open class SimplePool<T : Any?>(maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    /**
     * Public and writable from outside; it is the only count of occupied slots, and acquire and
     * release trust it.
     */
    @JvmField
    var size = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        this.pool = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun acquire(): T? {
        if (this.size > 0) {
            val lastPooledIndex = this.size - 1
            val instance = this.pool[lastPooledIndex]
            // Clearing the slot stops the pool from holding a reference to an instance it has
            // handed out.
            this.pool[lastPooledIndex] = null
            this.size = this.size - 1
            return instance as T?
        }

        return null
    }

    override fun release(instance: T & Any): Boolean {
        var contains = false
        // Linear identity scan over occupied slots; releasing the same instance twice throws, so
        // two acquires cannot return one object.
        for (i in 0..<this.size) {
            if (this.pool[i] === instance) {
                contains = true
                break
            }
        }

        if (contains) {
            throw IllegalStateException("Already in the pool!")
        } else {
            // When the pool is full, the instance is not stored and false is returned.
            if (this.size < this.pool.size) {
                this.pool[this.size] = instance
                this.size = this.size + 1
                return true
            }
        }

        return false
    }
}
