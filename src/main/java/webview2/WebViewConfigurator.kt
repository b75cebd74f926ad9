/*
 * Prepares the view model before a load. It builds the user-agent string, writes the wrapper
 * config cookie and starts or clears auth for the configured mode. It then writes the plugin and
 * preset cookies and the optioned region cookies. The URL is published last, so all of this has
 * been started before mutableUrl changes.
 */
package webview2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.domain.Brand as CasinoBrand
import app.domain.CasinoDomain
import app.domain.NewVenturesDomain as CustomAppDomain
import app.domain.DfsAppDomain
import app.domain.RacingAppDomain
import app.domain.DraftAppDomain as SkilledGamesDomain
import app.domain.SportsbookDomain
import app.core.AuthMode
import app.cookies.CookieWriter as CookieStore
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import app.webview2.CoreWebViewConfig

internal class WebViewConfigurator(
    private val viewModel: WebViewModel,
    private val config: CoreWebViewConfig,
    private val url: String,
) {
    suspend fun configure() {
        val existingUa = viewModel.userAgentUseCase.userAgent
        // The library token is appended to whatever user agent is already set.
        val base = "$existingUa CoreWebView-Android/4.0.2"
        // For example, a casino domain with brand CylaNix and region "NJ" gives "AppInfo
        // (appDomain/casino; brand/brandalpha; region/nj; version/0.0.1; platform/android)".
        val appInfo = buildString {
            append("AppInfo (")
            val coreConfig = viewModel.userAgentUseCase.coreConfig
            // With no buffered config, only "AppInfo (platform/android)" is produced.
            coreConfig?.firstBufferedValue()?.let { cfg ->
                val appDomain = cfg.appDomain
                val domainName =
                    when (appDomain) {
                        is CasinoDomain -> "casino"
                        is DfsAppDomain -> "dfs"
                        is RacingAppDomain -> "racing"
                        is SkilledGamesDomain -> "skilledgames"
                        is SportsbookDomain -> "sportsbook"
                        is CustomAppDomain -> appDomain.product
                    }
                append("appDomain/$domainName; ")
                // Only casino domains carry a brand part.
                val brand =
                    if (appDomain is CasinoDomain) {
                        when (appDomain.brand) {
                            CasinoBrand.CylaNix -> "brandalpha"
                            CasinoBrand.MoheganSun -> "brandbeta"
                        }
                    } else {
                        null
                    }
                if (brand != null) append("brand/${brand}; ")
                val region =
                    when (appDomain) {
                        is CasinoDomain -> appDomain.region
                        is DfsAppDomain -> appDomain.region
                        is RacingAppDomain -> appDomain.region
                        is SkilledGamesDomain -> appDomain.region
                        is SportsbookDomain -> appDomain.region
                        is CustomAppDomain -> appDomain.region
                    }
                // Locale.UK keeps lowercasing independent of the device locale. A null or blank
                // region leaves the region part out.
                val normalizedRegion = region?.lowercase(Locale.UK)?.takeIf { it.isNotBlank() }
                if (normalizedRegion != null) {
                    append("region/$normalizedRegion; ")
                }
                append("version/0.0.1; ")
            }
            append("platform/android)")
        }
        val finalUa = "$base $appInfo"
        viewModel.mutableTitle.value = finalUa

        viewModel.mutableLoading.value = config.scrollEnabled
        viewModel.mutableProgress.value = View.GONE

        val propertiesUseCase = viewModel.iwaPropertiesUseCase
        // depositHardRedirectEnabled is always false here, whatever the config holds.
        val wrapperAppConfig =
            hashMapOf<String, Any>(
                "showHeader" to config.showHeader,
                "showFooter" to config.showFooter,
                "depositFooterShow" to config.showDepositFooter,
                "depositPreventNavigationToAccount" to config.preventNavigationToAccount,
                "depositHardRedirectEnabled" to false,
            )
        val properties = LinkedHashMap<String, String>()
        // The whole map goes into one cookie value as a JSON object string. HashMap gives no fixed
        // key order.
        properties["wrapperAppConfig"] = JSONObject(wrapperAppConfig as Map<*, *>).toString()
        propertiesUseCase.cookieUseCase.setCookies(properties)

        val authUseCase = viewModel.authUseCase
        val scope = viewModel.viewModelScope
        // Primary and Secondary start observing in viewModelScope before fetching a session for
        // that mode. Cleared sets empty headers without observing, and Unchanged does nothing.
        when (config.authMode) {
            AuthMode.Primary -> {
                authUseCase.startObserving(scope)
                authUseCase.fetchSession(AuthMode.Primary)
            }
            AuthMode.Secondary -> {
                authUseCase.startObserving(scope)
                authUseCase.fetchSession(AuthMode.Secondary)
            }
            AuthMode.Unchanged -> Unit
            AuthMode.Cleared -> authUseCase.applySessionHeaders("", "")
        }

        val cookieCombiner = viewModel.cookieCombiner
        val presetCookies = config.cookies
        val optionsList = config.pendingList
        val cookieStore = cookieCombiner.cookieUseCase
        val plugins = cookieCombiner.pluginRegistry.getPlugins()
        val pluginCookies = plugins.mapNotNull { it.cookies }
        // Plugins are merged in registry order, so a later plugin overwrites an earlier one with
        // the same name, and preset cookies overwrite all of them. For example, plugin a="1" and
        // preset a="2" give a="2".
        val cookies = LinkedHashMap<String, String>()
        for (pluginCookieMap in pluginCookies) {
            cookies.putAll(pluginCookieMap)
        }
        cookies.putAll(presetCookies.mapValues { it.value.value })
        cookieStore.setCookies(cookies)
        // A plugin whose cookiesWithOptions() throws contributes no entries.
        val pluginCookiesWithOptions =
            plugins.flatMap { plugin ->
                runCatching { plugin.cookiesWithOptions() }.getOrNull() ?: emptyList()
            }
        // Plugin entries come first, then the config's pending list, and each is written under the
        // same cookie name.
        for (cookie in pluginCookiesWithOptions + optionsList) {
            val value = cookie.value
            // The presenter is created for each entry, and when it is null that entry is skipped.
            val appConfig = cookieStore.coreConfigProvider.createPresenter() ?: continue
            val domain = CookieStore.buildDomain(appConfig)
            // Max-Age is given in seconds.
            var maxAge =
                cookie.options?.let { expiry ->
                    "; Max-Age=" + (expiry.date.time - Date().time) / 1000
                } ?: ""
            // A blank value removes the cookie.
            if (value.isBlank()) {
                // This overrides any expiry given in the options.
                maxAge = "; Max-Age=-1"
            }
            // For example, value "nj" with an hour left gives "X-Sportsbook-Region=nj;
            // Max-Age=3600".
            val cookieValue = "X-Sportsbook-Region=$value$maxAge"
            cookieStore.cookieManagerWrapper.cookieManager.setCookie(domain, cookieValue)
        }
        viewModel.mutableUrl.value = url
    }
}
