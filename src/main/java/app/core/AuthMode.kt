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

        /*
         * The account pages (app.account.pages) and CallbackHandler name the same four modes by
         * the route's navigation: BACK for the signed-out pages (login, join, onboarding), FORWARD
         * for the terms blocklist page, STOP for support and content outside the account.
         * app.account's hintResult asks for a session for RELOAD and STOP and for none for BACK and
         * FORWARD, and only the two authenticating modes reach it (the configurator's
         * fetchSession): STOP is the second of them. Of the other two, the signed-out pages clear
         * the session cookies and the terms page, which a signed-in user opens, keeps them.
         */
        @JvmField
        val BACK: AuthMode = Cleared

        @JvmField
        val FORWARD: AuthMode = Unchanged

        @JvmField
        val STOP: AuthMode = Secondary

        /** The payment web flow's modal (app.payment.webflow): signed in, as a second view over the main one. */
        @JvmField
        val MODAL: AuthMode = Secondary

        /** The mode an auth state starts with, the same default. */
        @JvmField
        val DEFAULT: AuthMode = RELOAD
    }
}
