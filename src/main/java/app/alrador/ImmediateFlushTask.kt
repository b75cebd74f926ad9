/*
 * Invokes the batch state's flush callback when present, doing nothing otherwise.
 */
package app.alrador

class ImmediateFlushTask(private val state: BatchState) {
    suspend operator fun invoke() {
        state.flushTask?.invoke()
    }
}
