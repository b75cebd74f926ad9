package capture

import java.util.concurrent.Executor

/** The caller's side of a capture request: progress and completion, told on its own executor. */
interface CaptureListener {
    fun getExecutor(): Executor

    fun onCaptureProcessProgressed(progress: Int)

    fun onCaptureCompleted()

    fun release()
}
