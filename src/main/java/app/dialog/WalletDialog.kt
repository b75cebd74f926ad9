package app.dialog

import app.coroutines.WalletEventLogger

/**
 * The wallet's dialog step (ShowTopUpDialogCoroutine): [context] is its title, [message] and
 * [action] its text and action label; [owner] is the work the action runs. Each step is written
 * to the wallet's event log under the title: the message, the action, then the text that
 * [callback] (or, when the work gave nothing, [callback2]) makes of the work's result. Returns
 * that result.
 */
suspend fun WalletEventLogger.show(
    context: String,
    message: String,
    callback: (Any?) -> String,
    action: String,
    callback2: ((Any?) -> String)?,
    owner: suspend () -> Any?,
): Any? {
    log(context, message, false)
    log(context, action, false)
    val result = owner()
    val done = if (result == null && callback2 != null) callback2 else callback
    log(context, done(result), false)
    return result
}
