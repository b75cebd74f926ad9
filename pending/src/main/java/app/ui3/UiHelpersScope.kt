package app.ui3

import app.webview.plugins.Capability

/** Helpers that callers bring in scope with `with(UiHelpers)`. */
object UiHelpers {

    /** Whether a page message on [topic] calling [method] is one this capability takes (see matches). */
    fun Capability.matchesTopicMethod(topic: String, method: String): Boolean = matches(topic, method)
}
