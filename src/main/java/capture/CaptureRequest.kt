package capture

import com.google.common.util.concurrent.ListenableFuture

/**
 * One capture request a capture node works on: the tag key its images carry, its stages, the future
 * that completes when the camera has taken it, the last progress reported (-1 when none is reported)
 * and the callback that is told of progress and completion.
 */
class CaptureRequest(
    @JvmField val tagKey: String,
    @JvmField val stages: List<*>,
    @JvmField val future: ListenableFuture<*>,
    @JvmField val callback: CaptureCallback,
) {
    @JvmField
    var progress: Int = 0
}
