package app.url

/**
 * The query parameters of a core-config URL, name to value, in the order they are appended
 * (webview2.CoreConfigUrlComponents).
 */
typealias QueryParams = Map<String, String>
