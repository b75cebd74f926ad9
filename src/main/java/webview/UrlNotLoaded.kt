/*
 * Web view event with an integer error code and a nullable URL.
 */
package webview

import webview.WebViewEvent as ResultListener

data class OnUrlNotLoaded(
    val errorCode: Int,
    val url: String?,
) : ResultListener
