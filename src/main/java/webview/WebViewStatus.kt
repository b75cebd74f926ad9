package webview

/**
 * How far the web view has got with its page; a failure is an [ErrorStatus] that names its
 * [ErrorType].
 */
interface WebViewStatus

/**
 * The page is loading: the spinner shows.
 */
data object Loading : WebViewStatus

/**
 * The page has finished loading.
 */
data object Loaded : WebViewStatus
