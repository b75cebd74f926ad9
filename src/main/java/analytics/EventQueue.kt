package analytics

import java.util.concurrent.ArrayBlockingQueue

/**
 *
 * Wrapper for an event queue that utilizes locking mechanism for thread safety.
 */
internal class EventQueue {
    val lock = Any()
    /**
     * Fixed capacity of 512; further inserts block or fail, depending on the call.
     */
    val queue = ArrayBlockingQueue<Any>(EVENT_QUEUE_SIZE)

    companion object {
        private const val EVENT_QUEUE_SIZE = 512
    }
}
