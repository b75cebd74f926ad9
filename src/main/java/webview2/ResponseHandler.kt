package webview2

/**
 * The auth provider that the app may give every core web view (CoreWebView.authProvider; the
 * start sets an io.sentry.o1_2 over its account coordinator). It hands session work on to
 * the account coordinator [accountCoordinator]: a view clears the user's time on site through it
 * (the coordinator is a tracking.TimeOnSiteTracker).
 */
interface ResponseHandler {
    val accountCoordinator: Any
}
