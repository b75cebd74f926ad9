/*
 * Web view event pairing a CoreWebView with a WebViewInsets value.
 */
package webview

import com.cylanix.coremodules.webview.CoreWebView as ICoreWebView
import webview.WebViewEvent as ResultListener

data class SetInsets(
    val coreWebView: ICoreWebView,
    val insets: WebViewInsets,
) : ResultListener
