package pending

import coroutines.ResumableTask

/**
 * A request whose reply the caller waits for (DynamicRangeSpec's user update response handler
 * settles it): a JSON reply completes [continuation]; [fail] ends the wait with an error.
 */
class PendingResult(@JvmField val continuation: ResumableTask) {

    fun fail() {
        continuation.completeExceptionally(IllegalStateException("Failed to update user"))
    }
}
