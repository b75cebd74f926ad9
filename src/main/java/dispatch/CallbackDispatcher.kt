package dispatch

/**
 * Hands a core web view's load error on to a (code, text) callback. The web view config gives it
 * as its onLoadError, which takes the error code and the description as text; [kind] is the shape
 * of [target] that the builder chose; kind 6 is the container screen's error callback
 * (webview.WebViewFactory kind 0, which reports the code to the view model as OnUrlNotLoaded), so
 * the code text is handed on as the web view's Int error code.
 */
class CallbackDispatcher(
    private val target: Function2<*, *, *>,
    @Suppress("unused") private val kind: Int,
) : (String, String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(errorCode: String, description: String) {
        // Kind 6 is the only one built.
        (target as (Int, String) -> Unit)(errorCode.toInt(), description)
    }
}
