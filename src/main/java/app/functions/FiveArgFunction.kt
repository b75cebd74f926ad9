package app.functions

/**
 * A plug-in's message handler ([app.webview.plugins.CorePlugin.onMessage]): invoked with the core
 * web view, the topic, the method, the JSON parameters and the page's promise. Some handlers
 * (modal web views) take topic, method, parameters, modal and context instead.
 */
fun interface FiveArgFunction : (Any?, Any?, Any?, Any?, Any?) -> Any?
