/*
 * Callback result with a FAILURE reason for unrecognised codes, quoting the code.
 */
package plaid

import app.deeplink2.FailureReason
import callbacks.CallbackResult

public data class Unknown(private val actualCode: String) : CallbackResult(
    reason = FailureReason.FAILURE,
    message = "Unknown error code: $actualCode"
)
