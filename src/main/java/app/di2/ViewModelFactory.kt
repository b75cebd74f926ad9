/*
 * Supplies view models by always constructing a WebViewModel from the nine dependencies it was
 * given. The same dependency instances are shared by every view model this factory creates.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import iwa.IwaPropertiesUseCase as AnalyticsUseCase
import app.cookies.CookieRegistration
import app.cookies.CookieWriter
import app.session5.SessionManager
import webconfig.WebViewConfigStore as CoreWebViewConfigStore
import app.webview.plugins.RegistryContext
import useragent.UserAgentUseCase as SessionUseCase
import webbridge.WebBridge as CapabilitiesProvider
import webview2.CoreConfigUrlHolder
import webview2.WebViewModel

class ViewModelFactory(
    private val webViewUseCase: CoreConfigUrlHolder, private val cookieUseCase: CookieRegistration,
    private val cookieProvider: SessionManager, private val sessionUseCase: SessionUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val webViewConfigStore: CoreWebViewConfigStore, private val presentationUseCase: RegistryContext, private val cookieManager: CookieWriter,
    private val capabilitiesUseCase: CapabilitiesProvider,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted. The cast to T is unchecked, so a request for another ViewModel
     * type fails only where the caller uses the result as that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewModel(
        webViewUseCase, cookieUseCase, cookieProvider, sessionUseCase, analyticsUseCase, webViewConfigStore, presentationUseCase,
        cookieManager, capabilitiesUseCase
    ) as T
}
