package javascript

import app.webview.plugins.CorePluginRegistry
import webconfig.WebViewConfigStore

/**
 * Where the web view client finds the JavaScript to run at the start of every page: each plug-in's
 * injectedJavascript, after the bridge scripts.
 */
class InjectedJavascriptUseCase(
    val pluginProvider: CorePluginRegistry,
    val configStore: WebViewConfigStore,
)
