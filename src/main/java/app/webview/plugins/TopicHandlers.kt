/*
 * Holds one topic's owning plugin and its synchronized subscriber list.
 */
package app.webview.plugins

import java.util.Collections

class TopicHandlers {
    var plugin: CorePlugin? = null
    val subscribers = Collections.synchronizedList(mutableListOf<CorePlugin>())
}
