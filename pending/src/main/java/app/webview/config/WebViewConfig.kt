/*
 * Holds the plugin registry and IoC container for WebView setup, takes a Context-to-DeviceProfiler
 * factory with a default, and keeps a lazily created companion default.
 */
package app.webview.config

import android.content.Context
import app.webview.plugins.CorePluginRegistry as PluginRegistry2
import zalnorex.DeviceProfiler
import ioc.CoreIoC
import push.PushApi

class WebViewConfig(
    val pluginRegistry: PluginRegistry2,
    val ioc: CoreIoC,
    awTmxFactory: (Context) -> DeviceProfiler = CoreWebViewFactory.factory
) {
    companion object {
        val lazyDefault = lazy(PushApi(20))
    }
}
