package app.webview.plugins2

/**
 * The source of the cookie plug-ins of the container's web view; [CookiePluginSet] is the one
 * Koin gives.
 */
interface CookiePluginSource
