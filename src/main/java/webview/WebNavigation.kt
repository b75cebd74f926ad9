package webview

/**
 * A navigation that the container asks a core web view for (app.config4.CallbackHandler's
 * handleBackNavigation): only [BackNavigation.WebView], going back in the web view's own history,
 * is acted on there.
 */
sealed interface WebNavigation

/** A back navigation. */
sealed interface BackNavigation : WebNavigation {
    /** Back in the web view's history; with none left the caller's fallback runs. */
    data object WebView : BackNavigation
}
