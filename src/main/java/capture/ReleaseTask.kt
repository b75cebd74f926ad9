package capture

import androidx.camera.core.SafeCloseImageReaderProxy

/**
 * Runs once a capture node's surface has closed: kind 0 (main surface) closes the node's image
 * reader; kind 1 (secondary surface) has no reader of its own to close.
 */
class ReleaseTask(private val reader: SafeCloseImageReaderProxy?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> reader?.safeClose()
            else -> {}
        }
    }
}
