package webconfig

import app.webview2.CoreWebViewConfig

/**
 * Holds the config of one core web view: the view model sets it when the app gives the view a
 * config, and the bridges and the web view client read it for each message and each URL.
 */
class WebViewConfigStore {
    var config: CoreWebViewConfig? = null
}
