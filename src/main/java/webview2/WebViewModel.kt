/*
 * Holds the state that a web screen shows and turns a requested URL into the address the web view
 * loads. loadPage needs storeConfig and currentUrl to be set first. It publishes the config to the
 * shared store and resolves a relative currentUrl against a scheme, host, optional path prefix and
 * query parameters taken from the current app configuration. It then launches a
 * WebViewConfigurator in viewModelScope with the final URL. The view observes the read-only flows;
 * their mutable sources are internal or private, so only code in this module, such as the
 * configurator that receives this view model, can write them. onPageFinished passes each finished
 * URL to the config's callback and to every registered plug-in.
 */
package webview2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.WebHosts
import app.core2.WebHosts.Companion.buildAccountUrl
import app.core2.WebHosts.Companion.getSubDomain as buildHostName
import app.core2.WebHosts.Companion.baseDomain
import app.core2.WebHosts.Companion.getBaseDomainOrDefault
import app.core2.WebHosts.Companion.isWebOnlyProduct
import app.cookies.CookieRegistration
import app.cookies.CookieWriter
import app.domain.AppConfig as AppConfig2
import app.domain.AppDomain as AppDomain2
import app.domain.CasinoDomain
import app.domain.CustomEnvironment
import app.domain.DevStackEnvironment
import app.domain.NewVenturesDomain
import app.domain.QaEnvironment as PreviewConfig
import app.domain.ProductionConfig
import app.domain.SportsbookDomain
import app.domain.CertEnvironment as StagingConfig
import app.session5.SessionManager
import app.webview.plugins.RegistryContext
import app.webview2.CoreWebViewConfig
import webconfig.WebViewConfigStore as CoreWebViewConfigStore
import webbridge.WebBridge as BridgeUseCase
import webbridge.CapabilitiesBridge
import useragent.UserAgentUseCase
import iwa.IwaPropertiesUseCase
import ioc.ServiceRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.URLDecoder

public class WebViewModel(
    private val urlParser: CoreConfigUrlHolder,
    internal val cookieCombiner: CookieRegistration,
    internal val authUseCase: SessionManager,
    internal val userAgentUseCase: UserAgentUseCase,
    internal val iwaPropertiesUseCase: IwaPropertiesUseCase,
    private val coreWebViewConfigStore: CoreWebViewConfigStore,
    internal val pluginCallbacks: RegistryContext,
    internal val cookiesUseCase: CookieWriter,
    val bridgeUseCase: BridgeUseCase
) : ViewModel() {
    /**
     * Each state pairs a writable flow with a read-only view of it from asStateFlow, so observers
     * see every change but cannot emit themselves.
     */
    internal val mutableUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    public val urlFlow: StateFlow<String?> = mutableUrl.asStateFlow()
    internal val mutableTitle: MutableStateFlow<String?> = MutableStateFlow(null)
    public val titleFlow: StateFlow<String?> = mutableTitle.asStateFlow()
    /**
     * Before any page reports, the screen counts as loading, and it is neither visible nor ready.
     */
    internal val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    public val loadingFlow: StateFlow<Boolean> = mutableLoading.asStateFlow()
    internal val mutableProgress: MutableStateFlow<Int> = MutableStateFlow(8)
    public val progressFlow: StateFlow<Int> = mutableProgress.asStateFlow()
    internal val mutableVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val visibleFlow: StateFlow<Boolean> = mutableVisible.asStateFlow()
    internal val mutableReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val readyFlow: StateFlow<Boolean> = mutableReady.asStateFlow()
    /**
     * Private, unlike the other sources, so only this class can change the list.
     */
    private val mutableItems: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    public val itemsFlow: StateFlow<List<String>> = mutableItems.asStateFlow()
    /**
     * The generic message bridges that the view adds to its web view as JavaScript interfaces;
     * a new config starts with none.
     */
    public val bridgeMessageHandlers: MutableStateFlow<Set<CapabilitiesBridge>> = MutableStateFlow(emptySet())
    /**
     * The config for the next load; loadPage returns at once while this is null.
     */
    public var storeConfig: CoreWebViewConfig? = null
    /** The config of the page being shown, as loadPage stored it for the bridges and the client. */
    internal val config: CoreWebViewConfig?
        get() = coreWebViewConfigStore.config
    /**
     * The address to load, either absolute or relative to the app configuration's host; loadPage
     * stops after storing the config when this is null.
     */
    public var currentUrl: String? = null
    /**
     * The configurator launch from the latest loadPage, kept so that the next call can cancel it.
     */
    public var loadJob: Job? = null
    /**
     * The app config's product type and the product's stored session, which the view reads when
     * its page is touched.
     */
    internal val sessionMonitor: SessionMonitor = SessionMonitor(ServiceRegistry.getInstance())

    /**
     * The page at [url] has finished loading (the web view client reports each URL once, at full
     * progress and without a main-frame error): the view's config and every plug-in hear of it,
     * the plug-ins with the core web view.
     */
    internal fun onPageFinished(url: String) {
        storeConfig?.onUrlLoaded?.invoke(url)
        // The config's callback runs first, then each plug-in in the registry's order.
        pluginCallbacks.pluginRegistry.getPlugins().forEach { plugin ->
            plugin.onUrlLoaded?.invoke(pluginCallbacks.coreWebView, url)
        }
    }

    public fun loadPage() {
        // The config goes into the store before the URL check, so the config getter reflects it
        // even when no URL is set.
        val config: CoreWebViewConfig = storeConfig ?: return
        coreWebViewConfigStore.config = config
        val extUrl = currentUrl
        if (extUrl == null) return
        var coreUrl: String = extUrl
        // Relative URLs are resolved against the host of the current app configuration
        if (!(extUrl!!.indexOf("://") > 0 || extUrl!!.indexOf("//") == 0)) {
            val configHolder = urlParser.coreConfigUrlProvider
            // With no app config, config_urlParts is null and coreUrl becomes an empty string
            // further down.
            val _appConfig: AppConfig2? = configHolder.coreConfigProvider.createPresenter()
            val config_urlParts: CoreConfigUrlComponents? = if (_appConfig != null) {
                val _appConfig2 = _appConfig
                val appDomain: AppDomain2 = _appConfig2.appDomain
                val environment: WebHosts = _appConfig2.environment
                // Production, staging and preview use https, a dev stack uses http, and a custom
                // environment takes the scheme before "://" in its web value, or "" when that
                // value has none; any other environment type throws.
                val urlScheme: String = if (environment !is ProductionConfig) {
                    if (environment !is StagingConfig) {
                        if (environment !is PreviewConfig) {
                            if (environment is DevStackEnvironment) "http"
                            else if (environment is CustomEnvironment) {
                                val webUrl = environment.web
                                val queryParams = LinkedHashMap<String, String?>()
                                val components = webUrl.split("://", limit = 2)
                                val scheme = if (components.size < 2) null else components[0]
                                if (components.size >= 2) {
                                    val fullPathComp = components[1].split("?")
                                    val urlWithoutQuery = fullPathComp[0]
                                    val fullPathList = urlWithoutQuery.split("/", limit = 2)
                                    if (fullPathComp.size > 1) {
                                        val qParts = fullPathComp[1].split("&")
                                        val qKeyVals = qParts.map { q ->
                                            val qVals = q.split("=", limit = 2)
                                            when (qVals.size) {
                                                1 -> Pair(qVals[0], null)
                                                2 -> Pair(qVals[0], qVals[1])
                                                else -> null
                                            }
                                        }
                                        val queryKeyVals = qKeyVals.filterNotNull()
                                        queryKeyVals.forEach { kv -> queryParams[kv.first] = kv.second?.let { runCatching { URLDecoder.decode(it, "utf-8") }.getOrDefault(it) } }
                                    }
                                }
                                scheme ?: ""
                            } else throw NoWhenBranchMatchedException()
                        } else "https"
                    } else "https"
                } else "https"
                val isCustomAppConfig = environment is CustomEnvironment
                // Host choice, in order: a custom environment uses getBaseDomainOrDefault, and a
                // web-only product gets "cpe." plus the base domain. Sportsbook, casino and
                // new-venture domains other than "picks" and "lottoshop" go through
                // buildAccountUrl with their region, and everything else gets "account." plus
                // buildHostName. Past the web-only test, the flag passed to buildHostName is
                // always true.
                val config_hostName: String = if (isCustomAppConfig) getBaseDomainOrDefault(environment) else if (appDomain.isWebOnlyProduct()) "cpe.".plus(baseDomain(environment)) else if (appDomain is SportsbookDomain) {
                    val sportsBookAppDomain = appDomain as SportsbookDomain
                    buildAccountUrl(appDomain.buildHostName(environment, !appDomain.isWebOnlyProduct()), sportsBookAppDomain.region)
                } else if (appDomain is CasinoDomain) {
                    val casinoAppDomain = appDomain as CasinoDomain
                    buildAccountUrl(appDomain.buildHostName(environment, !appDomain.isWebOnlyProduct()), casinoAppDomain.region)
                } else if (appDomain is NewVenturesDomain && !listOf("picks", "lottoshop")
                        .contains((appDomain as NewVenturesDomain).product)
                ) {
                    buildAccountUrl(appDomain.buildHostName(environment, !appDomain.isWebOnlyProduct()), (appDomain as NewVenturesDomain).region)
                } else "account.".plus(appDomain.buildHostName(environment, !appDomain.isWebOnlyProduct()))

                val pathPrefix = if (isCustomAppConfig) {
                    val webUrl = (environment as CustomEnvironment).web
                    val queryParams = LinkedHashMap<String, String?>()
                    val components = webUrl.split("://", limit = 2)
                    var _path: String? = null
                    if (components.size >= 2) {
                        val fullPathComp = components[1].split("?")
                        val urlWithoutQuery = fullPathComp[0]
                        val fullPathList = urlWithoutQuery.split("/", limit = 2)
                        _path = if (fullPathList.size > 1) fullPathList[1] else null
                        if (fullPathComp.size > 1) {
                            val qParts = fullPathComp[1].split("&")
                            val qKeyVals = qParts.map { q ->
                                val qVals = q.split("=", limit = 2)
                                when (qVals.size) {
                                    1 -> Pair(qVals[0], null)
                                    2 -> Pair(qVals[0], qVals[1])
                                    else -> null
                                }
                            }
                            val queryKeyVals = qKeyVals.filterNotNull()
                            queryKeyVals.forEach { kv -> queryParams[kv.first] = kv.second?.let { runCatching { URLDecoder.decode(it, "utf-8") }.getOrDefault(it) } }
                        }
                    }
                    (_path ?: "").takeIf { it.isNotEmpty() }
                } else null

                // buildMap keeps insertion order, so renderMode=Webview always comes first. Only a
                // web-only new-venture product adds aw-app-id, and it adds aw-app-region only when
                // its region is non-null.
                val queryParams: Map<String, String> = buildMap {
                    put("renderMode", "Webview")
                    if (appDomain is NewVenturesDomain && appDomain.isWebOnlyProduct()) {
                        val newVenturesProduct = appDomain
                        put("aw-app-id", newVenturesProduct.product)
                        newVenturesProduct.region?.let { put("aw-app-region", it) }
                    }
                }
                // Scheme, host, optional path prefix and extra query parameters, combined below
                // into the final URL.
                CoreConfigUrlComponents(urlScheme, config_hostName, pathPrefix, queryParams)
            } else null
            coreUrl = if (config_urlParts == null) "" else {
                val urlParts: CoreConfigUrlComponents = config_urlParts
                val query: StringBuilder = StringBuilder()
                val pathPrefix: String? = urlParts.pathPrefix
                // A leading slash is added when missing, so "help" and "/help" give the same path.
                val pathAndQuery: String = if (extUrl.startsWith("/")) extUrl else "/".plus(extUrl)
                query.append("${urlParts.scheme}://${urlParts.host}")
                if (pathPrefix != null && pathPrefix.length > 0) query.append("/".plus(pathPrefix))
                query.append(pathAndQuery)
                for ((i, entry) in urlParts.queryParams.entries.withIndex()) {
                    // The first parameter opens the query with "?" only when extUrl has none. For
                    // example, "help" gives "help?renderMode=Webview", while "help?a=1" gives
                    // "help?a=1&renderMode=Webview".
                    val separator = if (!extUrl.contains("?") && i == 0) "?" else "&"
                    query.append(separator).append("${entry.key}=${entry.value}")
                }
                query.toString()
            }
        }
        // Cancelling the previous launch keeps an older, not yet run emission from overwriting the
        // URL set by this call. The configurator applies the config (user agent, wrapper
        // properties, auth mode, cookies) and publishes the URL last.
        loadJob?.cancel(null)
        // Launched in viewModelScope, so the work also stops when the view model is cleared;
        // coreUrl is the resolved address, the unchanged absolute extUrl, or "" when there was no
        // app config.
        loadJob = viewModelScope.launch {
            WebViewConfigurator(this@WebViewModel, config, coreUrl).configure()
        }
    }
}
