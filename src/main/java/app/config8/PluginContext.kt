/*
 * Holds a plugin registry and a config store together as one read-only pair.
 */
package app.config8

import app.webview.plugins.CorePluginRegistry as ConfigSnapshot
import webconfig.WebViewConfigStore as ConfigStore

class PluginContext(
    val pluginRegistry: ConfigSnapshot,
    val configStore: ConfigStore
) {
}
