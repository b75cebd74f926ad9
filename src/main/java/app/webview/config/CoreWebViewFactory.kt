/*
 * Exposes DeviceProfiler's constructor as the default Context-to-DeviceProfiler factory for
 * WebViewConfig.
 */
package app.webview.config

import android.content.Context
import zalnorex.DeviceProfiler

object CoreWebViewFactory {
    val factory: (Context) -> DeviceProfiler = ::DeviceProfiler
}
