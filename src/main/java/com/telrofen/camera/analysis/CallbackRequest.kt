package com.telrofen.camera.analysis

/**
 * The outcome of one analyzer check on a camera frame: [Accepted], with the event the check found
 * if any, or [Rejected] with the event that tells why. A rejection ends the checks of the frame.
 */
sealed class CallbackRequest {
    abstract val event: Any?
}

class Accepted(override val event: Any? = null) : CallbackRequest()

class Rejected(override val event: Any) : CallbackRequest()
