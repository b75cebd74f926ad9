package app.config8

import app.webview.plugins.CorePluginRegistry as ConfigSnapshot
import app.webview2.ConfigStore

/**
 * Bundles the config snapshot and config store handed to plugins.
 */
class PluginContext(
    val pluginRegistry: ConfigSnapshot,
    val configStore: ConfigStore
) {
}
