package plaid

import app.deeplink2.FailureReason
import callbacks.CallbackResult

/**
 * The known ways in which the bank-linking page hands back an error code on its return URL
 * ("errorCode"): the user left it (a cancellation), the callback was not valid, or the completion
 * failed. The message is the code itself, as [Unknown] carries an unrecognised one.
 */
public sealed class FailureMessages(reason: FailureReason, message: String) : CallbackResult(reason, message) {
    public object USER_EXITED : FailureMessages(FailureReason.CANCELLED, "ERR_USER_EXITED_PLAID")

    public object INVALID_CALLBACK : FailureMessages(FailureReason.FAILURE, "ERR_INVALID_CALLBACK")

    public object GENERAL_COMPLETION_FAILURE : FailureMessages(FailureReason.FAILURE, "ERR_FAILED_COMPLETION")
}
