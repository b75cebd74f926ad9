/*
 * Web view event carrying one loaded URL string, compared by value.
 */
package webview

import webview.WebViewEvent as ResultListener

data class OnUrlLoaded(
    val url: String,
) : ResultListener
