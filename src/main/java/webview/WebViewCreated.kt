/*
 * Web view event holding one CoreWebView, with value-based equality.
 */
package webview

import com.cylanix.coremodules.webview.CoreWebView as ICoreWebView
import webview.WebViewEvent as ResultListener

data class OnWebViewCreated(
    val coreWebView: ICoreWebView,
) : ResultListener
