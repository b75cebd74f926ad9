/*
 * Pairs a plugin registry with the core web view it serves.
 */
package app.webview.plugins

import webview2.CoreWebViewApi

class RegistryContext(val pluginRegistry: CorePluginRegistry, val coreWebView: CoreWebViewApi)
