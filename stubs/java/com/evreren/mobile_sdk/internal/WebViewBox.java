// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. A web view the SDK watches, with the last url it loaded (null until one is known).
package com.evreren.mobile_sdk.internal;

import android.webkit.WebView;

public final class WebViewBox {
    public final WebView webView;
    public String url;

    public WebViewBox(WebView webView) {
        this.webView = webView;
    }
}
