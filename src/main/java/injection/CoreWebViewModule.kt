package injection

import android.content.Context
import app.cookies.CookieReader
import app.cookies.DateProvider
import app.diagnostics.ContextHolder
import app.domain.ICoreConfig
import com.cylanix.coremodules.webview.CoreWebView
import dagger.internal.Preconditions
import helpers.RegexHelper
import ioc.ServiceRegistry
import webbridge.IntentFactory
import webconfig.WebViewConfigStore
import webview2.WebViewVisibilityHandler

/**
 * The per-view part of the core web view's graph: each [CoreWebView] makes one in its init with
 * its context and itself. [di.ModuleProvider] and [di.ModuleBindingProvider] call its provide
 * methods by index; the view keeps each result behind a DoubleCheck, so every object here is one
 * per view. The graph's factories (app.di2) read [context] and [coreWebView] directly too.
 */
class CoreWebViewModule(val context: Context, val coreWebView: CoreWebView) {

    /** ModuleProvider 0: the view's context (the asset reader and the share sheet use it). */
    fun provideContext(): Context = context

    /** ModuleProvider 1: the context holder that the file download use case opens files with. */
    fun provideContextHolder(): ContextHolder = ContextHolder(context)

    /** ModuleProvider 2: the store of this view's config, shared by its view model and bridges. */
    fun provideConfigStore(): WebViewConfigStore = WebViewConfigStore()

    /** ModuleProvider 3: the view itself (the bridge's web view, the chrome client's view). */
    fun provideCoreWebView(): CoreWebView = coreWebView

    /** ModuleProvider 4: the cookie writer's date provider. */
    fun provideDateProvider(): DateProvider = DateProvider()

    /** ModuleProvider 5: the URL pattern matcher of the URL blocking use case. */
    fun provideRegexHelper(): RegexHelper = RegexHelper()

    /** ModuleProvider 6: the share sheet's intent factory. */
    fun provideIntentFactory(): IntentFactory = IntentFactory()

    /**
     * ModuleProvider 7: the chrome client hides the page while a full-screen video covers it; the
     * page is the view's web view, shown and hidden through [CoreWebView.setVisible].
     */
    fun provideVisibilityHandler(): WebViewVisibilityHandler =
        object : WebViewVisibilityHandler {
            override fun setVisible(isVisible: Boolean) = coreWebView.setVisible(isVisible)
        }

    /** ModuleBindingProvider 0: reads and writes the WebView's cookie store. */
    fun provideCookieReader(): CookieReader = CookieReader()

    /**
     * ModuleBindingProvider 1: the core config that the app registered on CoreIoC at start-up
     * (the user agent use case reads the app domain from it); it must be registered before a
     * CoreWebView is made.
     */
    fun provideCoreConfig(): ICoreConfig =
        Preconditions.checkNotNullFromProvides<ICoreConfig>(ServiceRegistry.getInstance().resolve(ICoreConfig::class.java))
}
