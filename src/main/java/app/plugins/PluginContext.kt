/*
 * Bundles a CorePluginRegistry and a WebViewConfigStore into one object so both travel together.
 */
package app.plugins

import app.webview.plugins.CorePluginRegistry as ConfigSnapshot
import webconfig.WebViewConfigStore as ConfigStore

class PluginContext(
    val pluginRegistry: ConfigSnapshot,
    val configStore:ConfigStore,
)
