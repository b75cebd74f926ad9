package app.modal.parse

import app.extensions.optStringOrNull
import modalconfig.ModalConfigPatch
import org.json.JSONObject

/** Reads a page's modal-config patch (account.login.WebViewMessageRouter kind 5). */
object ModalConfigParser {
    /** The patch in [payload]'s "title"; null when it sets nothing. Malformed JSON throws. */
    fun parse(payload: String): ModalConfigPatch? {
        val title = optStringOrNull("title", JSONObject(payload)) ?: return null
        return ModalConfigPatch(title)
    }
}
