package pool

/** A handle on a pooled resource; close() gives it back. */
interface PoolHandle {
    fun close()
}
