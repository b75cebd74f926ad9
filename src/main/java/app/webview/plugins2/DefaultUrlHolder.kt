package app.webview.plugins2

/**
 * Holds the default WebView url.
 */
public class DefaultUrlHolder(public val defaultUrl: String) {
    /**
     * The URL the container loads when it was started without one.
     */
    public fun getHolderUrl(): String = defaultUrl
}
