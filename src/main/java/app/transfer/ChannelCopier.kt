/*
 * Copies a source channel into this writer's channel through one pooled buffer, calling the
 * listener with the running total and the limit (-1 when null) after each chunk, then closes the
 * destination with the source's close cause.
 */
package app.transfer

import io.ktor.utils.io.ByteReadChannel as r_2
import io.ktor.utils.io.WriterScope as v_2
import pool.BufferPools as BytePools

internal suspend fun v_2.runChannelCopy(
    source: r_2,
    limit: Long?,
    listener: suspend (copied: Long, limit: Long?) -> Unit
) {
    var copied = 0L
    val pool = BytePools.defaultPool
    val buffer = pool.borrow()
    val limit = limit ?: -1L
    try {
        while (!source.isClosedForRead) {
            val count = source.readAvailable(buffer, 0, buffer.size)
            if (count == -1) break
            channel.writeFully(buffer, 0, count)
            copied += count
            listener(copied, limit)
        }

        val cause = source.closedCause
        channel.close(cause)
        // An empty source that closed normally still gets one report of 0.
        if (cause == null && copied == 0L) listener(copied, limit)
    } finally {
        pool.recycle(buffer)
    }
}
