/*
 * Turns a callback URL into an event for the registered PlaidCallbackHandler. An errorCode query
 * parameter maps to an error event; otherwise a success event carries the URL.
 */
package plaid

import android.net.Uri
import payments.SuccessEvent

public object ErrorUrlHandler {

    public fun handleUrl(url: String): Boolean {
        val handler = PlaidCallbackHandler.instance ?: return false
        val uri = handler.uriProvider(url) as Uri
        val errorEvent = uri.getQueryParameter("errorCode")?.let { code ->
            PlaidCallbackHandler.fromErrorCode(code)
        } ?: SuccessEvent(
            mapOf(
                "status" to "success",
                "url" to url
            )
        )
        return handler.handleEvent(errorEvent)
    }
}
