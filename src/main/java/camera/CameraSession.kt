package camera

/**
 * A camera capture session as its close path sees it: its state (9 while it is closing) and the step
 * that finishes the close.
 */
abstract class CameraSession {
    @JvmField
    var state: Int = 0

    abstract fun finishClose()
}
