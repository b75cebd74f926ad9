package capture

/** Tells a capture listener the progress reached, on the listener's executor. */
class ProgressTask(private val listener: CaptureListener, private val progress: Int) : Runnable {
    override fun run() {
        listener.onCaptureProcessProgressed(progress)
    }
}
