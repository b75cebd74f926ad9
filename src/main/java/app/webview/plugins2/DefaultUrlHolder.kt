package app.webview.plugins2

/**
 * Holds the default WebView url.
 */
public class DefaultUrlHolder(public val defaultUrl: String)
