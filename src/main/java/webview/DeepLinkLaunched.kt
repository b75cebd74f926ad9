/*
 * Web view event that carries a single deep link URL string.
 */
package webview

import webview.WebViewEvent as ResultListener

data class OnDeepLinkLaunched(
    val deeplinkUrl: String,
) : ResultListener
