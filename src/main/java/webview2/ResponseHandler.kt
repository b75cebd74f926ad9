package webview2

/**
 * The auth provider that the app may give every core web view (CoreWebView.authProvider; no file
 * of the first commit sets it, so it stays null until the app does). It hands session work on to
 * the account coordinator [accountCoordinator]: a view clears the user's time on site through it
 * (the coordinator is a tracking.TimeOnSiteTracker).
 */
interface ResponseHandler {
    val accountCoordinator: Any
}
