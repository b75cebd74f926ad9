package app.bridge

import app.deeplink2.FailureReason

/** The answer a page gets when a bridge request can't be served: why, and a message. */
data class BridgeError(
    val status: FailureReason,
    val message: String,
)
