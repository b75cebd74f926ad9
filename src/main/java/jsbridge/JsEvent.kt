package jsbridge

/**
 * An event that native code sends to the page: [name] is the event the page listens for, [data]
 * its JSON payload (null when the event carries none).
 */
data class JsEvent(val name: String, val data: String?)
