/*
 * Web view event carrying the initial URL as a plain string.
 */
package webview

import webview.WebViewEvent as WebViewAction

data class Url(
    val initialUrl: String,
) : WebViewAction
