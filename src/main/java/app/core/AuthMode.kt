package app.core

/**
 * How a core web view treats the user's session when it is given a config
 * ([app.webview2.CoreWebViewConfig.authMode], applied by webview2.WebViewConfigurator):
 * [Primary] and [Secondary] attach the session manager to the view model's scope and authenticate
 * with that mode, [Unchanged] leaves the credentials as they are, [Cleared] overwrites them with
 * empty ones. The session manager's fetchSession passes the mode on to the auth provider.
 */
enum class AuthMode {
    Primary,
    Secondary,
    Unchanged,
    Cleared;

    companion object {
        /** The mode a config falls back to (CoreWebViewConfig.withDefaultAuthMode): authenticate again. */
        @JvmField
        val RELOAD: AuthMode = Primary

        /** The mode an auth state starts with, the same default. */
        @JvmField
        val DEFAULT: AuthMode = RELOAD
    }
}
