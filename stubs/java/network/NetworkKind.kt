package network

/**
 * Stand-in for the bot-protection SDK's request kind (the vendor's SDK is not served by any
 * registry): whether a URL is loaded by the app's own HTTP client or by a web view. The app's copies
 * of the SDK's session lookups (SessionManager.sessionForUrl, find, SessionMatcher) pass it on.
 */
enum class NetworkKind {
    NATIVE,
    WEB
}
