package pool

import java.util.Queue

/**
 * Empties a pool once it is closed: drain() closes every item still queued; closed tells the pool to
 * take no more.
 */
class PoolDrainer(private val items: Queue<out AutoCloseable>) {
    @JvmField
    var closed: Boolean = false

    fun drain() {
        while (true) {
            val item = items.poll() ?: break
            item.close()
        }
    }
}
