package app.cookies

/**
 * Given to [CookieWriter] by the core web view's graph (CoreWebViewModule). The writer dates no
 * cookie itself (an expiring cookie carries its own Max-Age), so nothing is asked of it.
 */
class DateProvider
