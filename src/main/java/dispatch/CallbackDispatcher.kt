package dispatch

/**
 * Hands a core web view's load error (the web view's error code and its description, null when
 * the web view gives none) on to a (code, text) callback. [kind] is the shape of [target] that the
 * builder chose; kind 6 is the container screen's error callback (webview.WebViewFactory kind 0,
 * which reports the code to the view model as OnUrlNotLoaded), given an empty text for a missing
 * description.
 */
class CallbackDispatcher(
    private val target: Function2<*, *, *>,
    @Suppress("unused") private val kind: Int,
) : (Int, String?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(errorCode: Int, description: String?) {
        // Kind 6 is the only one built.
        (target as (Int, String) -> Unit)(errorCode, description.orEmpty())
    }
}
