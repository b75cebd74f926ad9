package app.lifecycle

/**
 * A task that holds on to something for as long as its scope lives; when the scope ends, the
 * merged callback (IndexedConsumer kind 5) releases the task's [handle].
 */
interface ScopedTask {
    val handle: Handle

    /** What the task holds until it is released. */
    interface Handle {
        fun release()
    }
}
