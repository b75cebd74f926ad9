/*
 * Builds a CoreWebView for a given Context in one of two setups, chosen by which constructor was
 * used. The first records tag 0 with a plain URL and load callbacks. The second records tag 1 with
 * a routed destination whose web messages go to a handler. Both store their arguments in the same
 * untyped fields, so a field's meaning depends on the tag, and invoke casts each field back for
 * its branch before returning the configured view.
 */
package webview

import android.content.Context

import androidx.compose.ui.unit.LayoutDirection

import app.functions.FiveArgFunction as ExtrasCallback
import com.cylanix.coremodules.webview.CoreWebView
import app.domain.AppDomain as AppDomain2
import app.domain.ICoreConfig
import app.core.AuthMode as WebViewStyle
import dispatch.CallbackDispatcher
import app.accountflow.ScreenLauncher
import app.accountflow.TopicDispatcher as WebMessageHandler
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import app.account2.DestinationRoute
import app.modal2.ModalViewModel2 as NavigationState
import app.webview2.CoreWebViewConfig
import app.webview2.CookieWithOptions
import app.webview.plugins.Capability

import kotlin.jvm.internal.Ref

class WebViewFactory : (Context) -> Any? {
    constructor(
        url: String,
        jsInterface: (CoreWebView) -> Unit,
        remoteInit: Function2<*, *, *>,
        cookies: (String) -> Unit,
        callbacks: ContentPadding,
        listener: (CoreWebView, WebViewInsets) -> Unit,
        layoutDirection: LayoutDirection
    ) {
        // For tag 0, extra holds the load-error callback and config holds the URL-loaded string
        // callback, matching the casts in invoke.
        this.kind = 0
        this.source = url
        this.callback = jsInterface
        this.extra = remoteInit
        this.config = cookies
        this.scope = callbacks
        this.loader = listener
        this.layoutDirection = layoutDirection
    }

    constructor(
        coreIoC: ScreenLauncher,
        accountInfo: DestinationRoute,
        navigator: Map<String, CookieWithOptions>?,
        priroVoPrefixPattern: Map<Capability, ExtrasCallback>,
        extras: ExtrasCallback?,
        bundle: Ref.ObjectRef<NavigationState>,
        appDomain: AppDomain2?,
    ) {
        // For tag 1, layoutDirection holds the optional app domain rather than a direction.
        this.kind = 1
        this.source = coreIoC
        this.callback = accountInfo
        this.config = navigator
        this.extra = priroVoPrefixPattern
        this.loader = extras
        this.scope = bundle
        this.layoutDirection = appDomain
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Context): Any = when (kind) {
        0 -> {
            val url = source as String
            val jsInterface = callback as (CoreWebView) -> Unit
            val remoteInit = extra as Function2<*, *, *>
            val cookies = config as (String) -> Unit
            val callbacks = scope as ContentPadding
            val listener = loader as Function2<*, *, *>
            val layoutDirection = this.layoutDirection as LayoutDirection

            CoreWebView(context).apply {
                // Starts with no cookies and the default auth mode, and sends load errors through
                // a dispatcher with tag 6. Each loaded URL runs an ActionInvoker with tag 0, which
                // passes the URL string on and then reports this view's padding as insets.
                config = CoreWebViewConfig(
                    cookies = emptyMap(),
                    authMode = WebViewStyle.DEFAULT,
                    showHeader = false,
                    showFooter = false,
                    urlBlockList = null,
                    onUrlBlocked = null,
                    onLoadError = CallbackDispatcher(remoteInit, 6),
                    onUrlLoaded = ActionInvoker(cookies, callbacks, listener, this, layoutDirection, 0) as (String) -> Unit,
                    onMessage = null,
                    appDomain = null,
                    capabilities = null,
                )
                // The config is assigned before the source, so its callbacks are already attached
                // when the URL is set, and jsInterface receives the fully configured view.
                source = url
                jsInterface(this)
            }
        }
        else -> {
            val coreIoC = source as ScreenLauncher
            val accountInfo = callback as DestinationRoute
            val navigator = config as Map<String, CookieWithOptions>?
            val priroVoPrefixPattern = extra as Map<Capability, ExtrasCallback>
            val extras = loader as ExtrasCallback?
            val bundle = scope as Ref.ObjectRef<NavigationState>
            var appDomain = this.layoutDirection as AppDomain2?

            val url = accountInfo.path
            // The route argument is used as the auth mode only when it has that type; anything
            // else, including null, gives DEFAULT.
            val style = accountInfo.argument as? WebViewStyle ?: WebViewStyle.DEFAULT

            val view = CoreWebView(context)
            view.source = url
            // Fall back to the app domain of the registered core config
            if (appDomain == null) {
                // Resolving throws IllegalArgumentException when no ICoreConfig is registered, and
                // appDomain stays null if the config has no buffered value.
                val coreConfig = coreIoC.ioc.resolve(ICoreConfig::class.java)
                    ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                appDomain = coreConfig.firstBufferedValue()?.appDomain
            }
            // Only the capability keys reach the view config, while the full map with its
            // callbacks goes to the message handler.
            val propertyNames = priroVoPrefixPattern.keys
            // A null cookie map becomes an empty one.
            val argsAsMap = navigator ?: emptyMap()
            // No load callbacks are set here, so this view is wired only for messages.
            view.config = CoreWebViewConfig(
                cookies = argsAsMap,
                authMode = style,
                showHeader = false,
                showFooter = false,
                urlBlockList = null,
                onUrlBlocked = null,
                onLoadError = null,
                onUrlLoaded = null,
                onMessage = WebMessageHandler(coreIoC, bundle, context, priroVoPrefixPattern, extras),
                appDomain = appDomain,
                capabilities = propertyNames,
            )
            view
        }
    }

    /**
     * Set to 0 by the URL constructor and 1 by the routed constructor.
     */
    private val kind: Int
    private val source: Any?
    private val callback: Any?
    private val config: Any?
    private val extra: Any?
    private val loader: Function<*>?
    private val scope: Any?
    private val layoutDirection: Any?

}
