package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * Shows Markdown [content] (the combined consent's terms, ConsentScreen) as HTML in a WebView, and
 * calls [onPageLoaded] once the page has loaded. Nothing is loaded while the content is empty, and
 * the same content is not loaded twice.
 */
@Composable
internal fun MarkdownWebView(content: String, onPageLoaded: () -> Unit) {
    val html = remember(content) { HtmlRenderer.builder().build().render(Parser.builder().build().parse(content)) }
    AndroidView(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) = onPageLoaded()
                }
            }
        },
        update = { view ->
            if (content.isNotEmpty() && view.tag != html) {
                view.tag = html
                view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    )
}
