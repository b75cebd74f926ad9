package webview

/**
 * How far the web view has got with its page; a failure is an [ErrorStatus] that names its
 * [ErrorType].
 */
interface WebViewStatus
