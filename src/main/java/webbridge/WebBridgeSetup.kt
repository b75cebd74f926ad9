package webbridge

import app.diagnostics.AssetReader
import app.webview.plugins.CorePluginRegistry as ConfigSnapshot
import webconfig.WebViewConfigStore
import webview2.WebViewApi

/**
 * Reads `coreWebView.js` and `androidBridge.js` from bundled assets and merges
 * them by putting the second in place of the `//{{replace me}}` marker.
 * Also reads the screen orientation polyfill.
 */
public class WebBridgeSetup(
    pluginRegistry: ConfigSnapshot,
    configStore: WebViewConfigStore,
    webView: WebViewApi,
    assetReader: AssetReader,
) : WebBridge {
    public val pluginRegistry: ConfigSnapshot = pluginRegistry
    public val configStore: WebViewConfigStore = configStore
    public val webView: WebViewApi = webView
    override val bridgeScript: String

    override val orientationPolyfill: String

    init {
        // Every "//{{replace me}}" marker is replaced. If the marker is absent, coreWebView.js is
        // used unchanged.
        bridgeScript = assetReader
            .readAsset("coreWebView.js")
            .replace("//{{replace me}}", assetReader.readAsset("androidBridge.js"))
        orientationPolyfill = assetReader.readAsset("screenOrientationPolyfill.js")
    }

    public companion object {
        /**
         * Backslashes must be escaped first, or the backslashes added by later steps would be
         * doubled. Example: a"b becomes a\"b.
         */
        internal fun escapeForJs(str: String): String =
            str
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\t", "\\t")
    }
}
