package webview

/**
 * Which address the container screen shows: none chosen yet, or the one to load.
 */
interface UrlState

/**
 * No address yet: the splash screen stays up.
 */
data object Initial : UrlState

/**
 * The address to load: a checked deep link or the configured container URL.
 */
data class LoadUrl(val url: String) : UrlState
