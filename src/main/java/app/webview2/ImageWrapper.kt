package app.webview2

import java.util.Date

/**
 * The options of a [CookieWithOptions]: when the cookie expires. The web view turns [date] into
 * the cookie's Max-Age, in seconds from now.
 */
data class ImageWrapper(val date: Date)
