/*
 * Runs the batch state's flush callback if one is set, else nothing.
 */
package app.alrador

class DeferredFlushTask(private val state: BatchState) {
    suspend operator fun invoke() {
        state.flushTask?.invoke()
    }
}
