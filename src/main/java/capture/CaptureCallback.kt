package capture

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * The per-request callback state of a capture node: the listener to tell, whether the request was
 * aborted or already completed, and the completer of the request's completion future.
 */
class CaptureCallback(
    @JvmField val listener: CaptureListener,
    @JvmField val completer: CallbackToFutureAdapter.Completer<Void?>,
) {
    @JvmField
    var aborted: Boolean = false

    @JvmField
    var completed: Boolean = false
}
