/*
 * Hosts a web page inside a FrameLayout and connects it to native code. The init block builds the
 * view's dependencies, inflates the layout, configures the WebView, registers four JavaScript
 * bridges and starts coroutines on the view model's flows. Loading is driven by the view model:
 * setSource and setConfig update it and call loadPage, and urlFlow then feeds new URLs back to
 * webView. Native events reach the page through handleEvent and executeJavascript. A companion map
 * tracks attached instances by a random UUID.
 */
package com.cylanix.coremodules.webview

import app.di2.NetworkFactory2 as ClientDependencyProvider
import app.di2.UseCaseFactory as ComponentBackedProvider
import di.ComponentProvider
import app.di2.CompositeProvider as CoreWebChromeClientProvider
import app.di2.ViewModelFactory2 as CoreWebViewModelProvider
import app.di2.ProviderFactory as DependentProvider
import app.di2.ComponentFactory as LinkedDependencyProvider
import di.ModuleBindingProvider
import di.ModuleProvider
import app.di2.ServiceProviderFactory as MultiDependencyProvider
import app.di2.SingletonFactory as OrientationBridgeProvider
import app.di2.ProviderFactory2 as ShareBridgeProvider
import app.di2.ServiceFactory as UseCaseProvider

import app.webview.plugins.PluginRegistry

import injection.CoreWebViewModule

import app.url.UrlRouter as FileDownloadUseCase

import app.diagnostics.EventLogger

import tracking.TimeOnSiteTracker

import app.cookies.CookieWriter as CookieProvider

import app.webview2.CoreWebViewConfig

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment

import dagger.internal.DoubleCheck

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import webview2.CoreChromeClient as CoreWebChromeClient
import webview2.WebViewApi as CoreWebViewApi
import webview2.CoreWebViewClient
import webview2.FileChooserFragment as CoreWebViewFragment
import webview2.WebViewModel as CoreWebViewModel
import webview2.DownloadStartListener
import webview2.ResponseHandler
import webview2.Visibility as ScriptExecutor
import webview2.TrackedProductTypes
import webview2.CoreWebViewFirstEventsCollector
import webview2.CoreWebViewSecondEventsCollector
import webview2.CoreWebViewThirdEventsCollector
import webview2.CoreWebViewFourthEventsCollector
import webview2.CoreWebViewFifthEventsCollector
import webview2.CoreWebViewSixthEventsCollector

import webbridge.WebBridge as BridgeUseCase
import webbridge.CapabilitiesBridge
import webbridge.CapabilitiesBridge as CoreWebViewBridge
import webbridge.MessageBridge
import webbridge.OrientationBridge
import webbridge.ShareBridge
import webbridge.WebBridgeSetup
import jsbridge.JsEvent

/**
 * Implements CoreWebViewApi and ScriptExecutor; every dependency and child view is assigned in
 * init, so all lateinit members are ready once construction returns.
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class CoreWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoreWebViewApi, ScriptExecutor {

    /**
     * Random per instance; its string form keys this view in viewUUIDCache.
     */
    private val viewUUID: UUID = UUID.randomUUID()

    @JvmField var currentBridgeMessageHandlers: Set<CapabilitiesBridge> = emptySet()

    /**
     * Each of these is assigned once in init from a provider of the graph built there.
     */
    internal lateinit var viewModel: CoreWebViewModel
    internal lateinit var fileDownloadUseCase: FileDownloadUseCase
    internal lateinit var webViewClient: CoreWebViewClient
    internal lateinit var webViewChromeClient: CoreWebChromeClient
    internal lateinit var messageBridge: MessageBridge
    internal lateinit var coreWebViewBridge: CoreWebViewBridge
    internal lateinit var shareSheetBridge: ShareBridge
    internal lateinit var screenOrientationBridge: OrientationBridge
    internal lateinit var coroutineScope: CoroutineScope
    internal lateinit var bridgeUseCase: BridgeUseCase

    /**
     * Bound from the inflated layout in init, so they exist only after inflate has run.
     */
    lateinit var webView: ConfigurableWebView
    lateinit var navBar: ConstraintLayout
    lateinit var backButton: Button
    lateinit var forwardButton: Button

    init {
        // Builds the view's dependency graph and injects its members.
        val component = PluginRegistry.component
        val module = CoreWebViewModule(context, this)
        // DoubleCheck.provider creates its value on the first get and reuses it, so a binding
        // shared by several providers, such as moduleBinding2, gives one instance to all of them.
        val moduleBinding2 = DoubleCheck.provider(ModuleProvider(module, 2))
        val dependentBinding1 = DoubleCheck.provider(DependentProvider(module, moduleBinding2, 1))
        val dependentBinding2 = DoubleCheck.provider(DependentProvider(module, dependentBinding1, 2))
        val dependentBinding7 = DoubleCheck.provider(DependentProvider(module, dependentBinding2, 7))
        val moduleInstanceBinding0 = DoubleCheck.provider(ModuleBindingProvider(module, 0))
        val moduleBinding4 = DoubleCheck.provider(ModuleProvider(module, 4))
        val multiDependencyBinding1 = DoubleCheck.provider(
            MultiDependencyProvider(module, dependentBinding1, moduleInstanceBinding0, moduleBinding4, 1)
        )
        // ComponentProvider bindings take values from PluginRegistry.component and are not wrapped
        // in DoubleCheck here.
        val componentBinding2 = ComponentProvider(component, 2)
        val componentBackedBinding1 = DoubleCheck.provider(
            ComponentBackedProvider(module, multiDependencyBinding1, componentBinding2, 1)
        )
        val multiDependencyBinding0 = DoubleCheck.provider(
            MultiDependencyProvider(module, multiDependencyBinding1, dependentBinding1, moduleBinding2, 0)
        )
        val moduleInstanceBinding1 = DoubleCheck.provider(ModuleBindingProvider(module, 1))
        val linkedBinding2 = DoubleCheck.provider(LinkedDependencyProvider(module, moduleInstanceBinding1, 2))
        val componentBinding1 = ComponentProvider(component, 1)
        val linkedBinding1 = DoubleCheck.provider(
            LinkedDependencyProvider(module, multiDependencyBinding1, componentBinding1, 1)
        )
        val linkedBinding0 = DoubleCheck.provider(LinkedDependencyProvider(module, componentBinding2, 0))
        val moduleBinding3 = DoubleCheck.provider(ModuleProvider(module, 3))
        val moduleBinding0 = DoubleCheck.provider(ModuleProvider(module, 0))
        val dependentBinding0 = DoubleCheck.provider(DependentProvider(module, moduleBinding0, 0))
        val bridgeUseCaseProvider = DoubleCheck.provider(
            UseCaseProvider(module, componentBinding2, moduleBinding2, moduleBinding3, dependentBinding0, 0)
        )
        // The view model provider feeds clientDependencyBinding, messageBridgeProvider and
        // coroutineScopeProvider, so the client, the message bridge and the scope all come from
        // this one cached view model.
        val viewModelProvider = DoubleCheck.provider(
            CoreWebViewModelProvider(
                module,
                dependentBinding7,
                componentBackedBinding1,
                multiDependencyBinding0,
                linkedBinding2,
                linkedBinding1,
                moduleBinding2,
                linkedBinding0,
                multiDependencyBinding1,
                bridgeUseCaseProvider
            )
        )
        val moduleBinding1 = DoubleCheck.provider(ModuleProvider(module, 1))
        val fileDownloadUseCaseProvider = DoubleCheck.provider(DependentProvider(module, moduleBinding1, 5))
        val moduleBinding5 = DoubleCheck.provider(ModuleProvider(module, 5))
        val useCaseBinding = DoubleCheck.provider(UseCaseProvider(module, moduleBinding2, moduleBinding5, componentBinding2))
        val componentBackedBinding2 = DoubleCheck.provider(
            ComponentBackedProvider(module, moduleBinding2, componentBinding2, 2)
        )
        val clientDependencyBinding = DoubleCheck.provider(
            ClientDependencyProvider(module, viewModelProvider, useCaseBinding, bridgeUseCaseProvider, componentBackedBinding2, 0)
        )
        val webViewClientProvider = DoubleCheck.provider(DependentProvider(module, clientDependencyBinding, 8))
        val componentBinding0 = ComponentProvider(component, 0)
        val moduleBinding7 = DoubleCheck.provider(ModuleProvider(module, 7))
        val messageBridgeProvider = DoubleCheck.provider(DependentProvider(module, viewModelProvider, 6))
        val screenOrientationBridgeProvider = DoubleCheck.provider(OrientationBridgeProvider(module, componentBinding0, 0))
        val webViewChromeClientProvider = DoubleCheck.provider(
            CoreWebChromeClientProvider(
                module,
                componentBinding0,
                moduleBinding7,
                messageBridgeProvider,
                moduleBinding3,
                screenOrientationBridgeProvider
            )
        )
        val componentBackedBinding = DoubleCheck.provider(ComponentBackedProvider(module, componentBinding2, moduleBinding2))
        val coreWebViewBridgeProvider = DoubleCheck.provider(DependentProvider(module, componentBackedBinding, 3))
        val moduleBinding6 = DoubleCheck.provider(ModuleProvider(module, 6))
        val shareSheetBridgeProvider = DoubleCheck.provider(ShareBridgeProvider(module, moduleBinding0, moduleBinding6, 0))
        val coroutineScopeProvider = DoubleCheck.provider(DependentProvider(module, viewModelProvider, 4))
        // Every provider is wired before the first get, so each get can resolve its dependencies;
        // the casts narrow the provided values to the field types and throw if a provider gives
        // another type.
        viewModel = viewModelProvider.get() as CoreWebViewModel
        fileDownloadUseCase = fileDownloadUseCaseProvider.get() as FileDownloadUseCase
        webViewClient = webViewClientProvider.get() as CoreWebViewClient
        webViewChromeClient = webViewChromeClientProvider.get() as CoreWebChromeClient
        messageBridge = messageBridgeProvider.get() as MessageBridge
        coreWebViewBridge = coreWebViewBridgeProvider.get() as CoreWebViewBridge
        shareSheetBridge = shareSheetBridgeProvider.get() as ShareBridge
        screenOrientationBridge = screenOrientationBridgeProvider.get() as OrientationBridge
        coroutineScope = coroutineScopeProvider.get() as CoroutineScope
        bridgeUseCase = bridgeUseCaseProvider.get() as BridgeUseCase

        // Must come before findViewById, since the child views exist only after the layout is
        // inflated into this frame.
        inflate(context, R.layout.view_core_web_view, this)
        // The logger is given this view's context again whenever the window becomes visible; see
        // onWindowVisibilityChanged.
        EventLogger.Instance.setContext(context)
        webView = findViewById(R.id.web_view)
        navBar = findViewById(R.id.nav_bar)
        backButton = findViewById(R.id.back_button)
        forwardButton = findViewById(R.id.forward_button)

        // JavaScript, DOM storage and database support are enabled because the bridges and
        // injected scripts below rely on script running in the page.
        webView.settings.setAllowContentAccess(true)
        webView.settings.setAllowFileAccess(true)
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.setDomStorageEnabled(true)
        webView.settings.setDatabaseEnabled(true)
        webView.settings.setLoadsImagesAutomatically(true)
        isFocusableInTouchMode = true
        // Both clients come from the cached graph, so they share the view model held in viewModel.
        webView.setWebChromeClient(webViewChromeClient)
        webView.setWebViewClient(webViewClient)
        // Downloads the page starts are handed to fileDownloadUseCase rather than loaded in the
        // WebView.
        webView.setDownloadListener(DownloadStartListener(fileDownloadUseCase))
        // On touch down, a signed-in session of a tracked product type resets the auth provider's time-on-site tracking.
        webView.setOnTouchListener { _, event ->
            if (event.action == 0) {
                val sessionMonitor = viewModel.sessionMonitor
                // With no config the product type is null; the reset then happens only if a
                // tracked type equals null.
                val productType = sessionMonitor.configHolder.config?.productType
                if (productType == TrackedProductTypes.primaryType || productType == TrackedProductTypes.secondaryType) {
                    val session = sessionMonitor.sessionStore.getSession()
                    // Only a stored session with a non-null authToken counts as signed in; a
                    // missing session or token skips the reset.
                    if (session?.authToken != null) {
                        val provider = authProvider
                        // authProvider is shared by all instances; its accountCoordinator must be
                        // a TimeOnSiteTracker or the cast throws.
                        if (provider != null) {
                            (provider.accountCoordinator as TimeOnSiteTracker).clearTimeOnSite()
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the WebView still scrolls and
            // handles taps.
            false
        }
        // Page scripts reach these objects as window globals under these names; "coreWebView" is
        // also the name that the generic bridge methods below replace and remove.
        webView.addJavascriptInterface(messageBridge, "CoreWebViewAndroid")
        webView.addJavascriptInterface(coreWebViewBridge, "coreWebView")
        webView.addJavascriptInterface(shareSheetBridge, "Android")
        webView.addJavascriptInterface(screenOrientationBridge, "CoreWebViewScreenOrientation")

        // Null URLs and a URL equal to the one webView already shows are dropped, so re-emitting
        // the current address does not reload the page.
        viewModel.urlFlow
            .filterNotNull()
            .filter { it != webView.url }
            .onEach { webView.loadUrl(it) }
            .launchIn(coroutineScope)
        // Each collector is given this view and runs in its own coroutine, so one collector
        // suspending does not hold up the others.
        coroutineScope.launch { CoreWebViewFirstEventsCollector(this@CoreWebView).collect() }
        coroutineScope.launch { CoreWebViewSecondEventsCollector(this@CoreWebView).collect() }
        coroutineScope.launch { CoreWebViewThirdEventsCollector(this@CoreWebView).collect() }
        coroutineScope.launch { CoreWebViewFourthEventsCollector(this@CoreWebView).collect() }
        coroutineScope.launch { CoreWebViewFifthEventsCollector(this@CoreWebView).collect() }
        coroutineScope.launch { CoreWebViewSixthEventsCollector(this@CoreWebView).collect() }
        // Navigation goes straight to the WebView history, not through the view model.
        backButton.setOnClickListener { webView.goBack() }
        forwardButton.setOnClickListener { webView.goForward() }
    }

    /**
     * Registers under the same name as coreWebViewBridge, so the new handler replaces it; as with
     * any injected object, a page sees it only after its next load.
     */
    fun addGenericMessageBridgeJSInterface(handler: CapabilitiesBridge) {
        webView.addJavascriptInterface(handler, "coreWebView")
    }

    /**
     * Removes whatever object is bound to "coreWebView", including coreWebViewBridge.
     */
    fun removeGenericMessageBridgeJSInterface(handler: CapabilitiesBridge) {
        webView.removeJavascriptInterface("coreWebView")
    }

    /**
     * Hands a native event of the event bus to the page: a DOM event named [JsEvent.name] on the
     * page's window, its detail the event's JSON payload (null when it carries none).
     */
    fun handleEvent(event: JsEvent) {
        // The name is escaped by WebBridgeSetup.escapeForJs, but data is inserted as is and must
        // already be a JavaScript expression; for name ready and data {"a":1} the script is
        // window.dispatchEvent(new CustomEvent("ready", { detail: {"a":1} })).
        executeJavascript(
            "window.dispatchEvent(new CustomEvent(\"${WebBridgeSetup.escapeForJs(event.name)}\", { detail: ${event.data ?: "null"} }))"
        )
    }

    override fun executeJavascript(script: String) {
        // The script runs later in a coroutine of coroutineScope, so this returns at once and,
        // with a null callback, its result is discarded.
        coroutineScope.launch {
            webView.evaluateJavascript(script, null)
        }
    }

    override fun getConfig(): CoreWebViewConfig? {
        // Returns what setConfig last stored in the view model, which may be null.
        return viewModel.storeConfig
    }

    override fun getCookies(): Map<String, String> {
        val cookieProvider = viewModel.cookiesUseCase
        // When createPresenter gives null there is no session to build a domain from, and the
        // result is an empty map.
        return cookieProvider.coreConfigProvider.createPresenter()?.let { session ->
            cookieProvider.cookieManagerWrapper.getCookies(CookieProvider.buildDomain(session))
        } ?: emptyMap()
    }

    fun getCookiesWithDomain(domain: String): Map<String, String> {
        // Skips the session lookup of getCookies and reads cookies for the caller's domain
        // directly.
        return viewModel.cookiesUseCase.cookieManagerWrapper.getCookies(domain)
    }

    override fun getFragment(): CoreWebViewFragment {
        // A missing container makes the !! throw, which runCatching turns into null, the same
        // result as a container with no fragment.
        val view = findViewById<FragmentContainerView>(R.id.core_web_view_fragment_container_view_tag)
        var fragment = runCatching { view!!.findFragment<CoreWebViewFragment>() }.getOrNull()
        if (fragment == null) {
            fragment = CoreWebViewFragment()
            // A new fragment is added without a container view, and only when the context is a
            // FragmentActivity; otherwise it is returned unattached. commit schedules the add, so
            // the fragment is not attached yet when returned.
            val fm = (context as? FragmentActivity)?.supportFragmentManager
            fm?.let { supportFragmentManager ->
                supportFragmentManager.beginTransaction().add(fragment, null).commit()
            }
        }
        return fragment
    }

    override fun getSource(): String? {
        // Reads the view model's currentUrl as set by setSource, not webView.url.
        return viewModel.currentUrl
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Held through a WeakReference, so the map entry does not keep a detached view alive.
        viewUUIDCache[viewUUID.toString()] = WeakReference(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detach undoes the attach entry, so the map holds only views currently in a window.
        viewUUIDCache.remove(viewUUID.toString())
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Visibility 0 is View.VISIBLE; the hidden states leave the logger context unchanged.
        if (visibility == 0) {
            EventLogger.Instance.setContext(context)
        }
    }

    fun getVisible(): Boolean? {
        // True only for VISIBLE; INVISIBLE and GONE both give false, and null is never returned.
        return webView.visibility == 0
    }

    override fun setVisible(visible: Boolean?) {
        // Null counts as hidden; 8 is View.GONE, so a hidden WebView also gives up its layout
        // space.
        if (visible == true) {
            webView.visibility = 0
        } else {
            webView.visibility = 8
        }
    }

    override fun setConfig(value: CoreWebViewConfig?) {
        // The new config is stored before loadPage is called, and the bridge message handlers are
        // then cleared to an empty set.
        viewModel.storeConfig = value
        viewModel.loadPage()
        viewModel.bridgeMessageHandlers.value = emptySet()
    }

    override fun setSource(source: String?) {
        // Like setConfig, stores the value first and then asks the view model to load; the WebView
        // loads only when urlFlow emits a URL it does not already show.
        viewModel.currentUrl = source
        viewModel.loadPage()
    }

    companion object {
        /**
         * Shared by every instance; while null, the touch listener skips the time-on-site reset.
         */
        var authProvider: ResponseHandler? = null

        /** The plug-in registry that every core web view dispatches its pages' messages to. */
        val pluginRegistry: app.webview.plugins.CorePluginRegistry get() = PluginRegistry.instance

        /**
         * Wrapped in Collections.synchronizedMap so attach and detach can update it from any
         * thread; keys are viewUUID strings.
         */
        private val viewUUIDCache: MutableMap<String, WeakReference<CoreWebViewApi>> =
            Collections.synchronizedMap(mutableMapOf())
    }
}
