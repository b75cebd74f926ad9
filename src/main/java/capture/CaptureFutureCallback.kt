package capture

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import androidx.camera.core.impl.utils.futures.FutureCallback
import io.sentry.android.core.d_2

/**
 * The future callbacks of a capture node (io.sentry.android.core.d_2), chosen by kind:
 * 2 watches a capture request's future: a failed request is dropped as the node's open request
 * (field a) so that the next one can be accepted;
 * 6 watches an edge's surface output: the output goes to the node's surface processor (field a), a
 * failure is logged.
 */
class CaptureFutureCallback(
    private val kind: Int,
    private val node: d_2,
    private val value: Any?,
) : FutureCallback<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            6 -> (node.a as SurfaceProcessor).onOutputSurface(result as SurfaceOutput)
            else -> {}
        }
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> if (node.a === value) node.a = null
            else -> Logger.w("CaptureNode", "Failed to create the surface output.", t)
        }
    }
}
