package webbridge

import kotlinx.coroutines.CompletableDeferred

/**
 * A web plug-in of a container: a set of named actions that the pages call under one
 * [namespace]. [app.webview.plugins2.WebViewPlugin] turns it into a
 * [app.webview.plugins.CorePlugin] for the registry: the namespace becomes the topic of its one
 * capability (version 1) and the handler names its methods; a page's message goes to the handler
 * named by its method, with the JSON parameters and the page's promise (null when the page waits
 * for no answer), which the handler settles with its JSON answer.
 */
interface HttpClientProvider {

    /** The plug-in's id, e.g. "cylanix/fnv-container/wallet". */
    val id: String

    /** The topic that pages send this plug-in's actions to. */
    val namespace: String

    /** Action name to the handler that runs it. */
    val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?>

    /** Regular expressions of URLs the web view must not load; null for none. */
    val urlBlockList: List<String>?

    /** Told of a URL of [urlBlockList] that the web view did not load; does nothing unless overridden. */
    fun onUrlBlocked(url: String) {
    }
}
