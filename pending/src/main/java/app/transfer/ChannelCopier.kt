package app.transfer

import io.ktor.utils.io.r_2
import io.ktor.utils.io.v_2
import pool.BytePools

internal suspend fun v_2.runChannelCopy(
    source: r_2,
    limit: Long?,
    listener: suspend (copied: Long, limit: Long?) -> Unit
) {
    var copied = 0L
    val pool = BytePools.byteArrayPool
    val buffer = pool.borrow()
    // A missing limit reaches the listener as -1, never null.
    val limit = limit ?: -1L
    try {
        while (!source.isClosedForRead) {
            val count = source.readAvailable(buffer, 0, buffer.size)
            a.M(buffer, count)
            copied += count
            listener(copied, limit)
        }

        val cause = source.closedCause
        a.i(cause)
        // An empty source that closed without error still gets one progress call with 0.
        if (cause == null && copied == 0L) listener(copied, limit)
    } finally {
        pool.recycle(buffer)
    }
}
