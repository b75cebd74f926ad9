package app.consent

/**
 * Decides whether a deep link may be opened in the container; [app.webview.plugins2.DeeplinkHostGuard]
 * is the one Koin gives, and the container's view model uses it through that type.
 */
interface ConsentManager
