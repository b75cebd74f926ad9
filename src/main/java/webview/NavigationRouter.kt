/*
 * Small function objects that adapt raw web-view callbacks into the event or domain values their
 * callbacks expect. The deep-link router turns URL query parameters into an AppDomain and returns
 * a deferred that is already complete. The other adapters wrap or forward their single argument
 * and keep no state between calls.
 */
package webview

import com.cylanix.libs.coremodules.regions.data.RegionData
import java.net.URI
import app.domain.AppDomain
import app.domain.Brand
import app.domain.CasinoDomain
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import app.account.AccountCoordinator
import com.cylanix.coremodules.webview.CoreWebView
import kotlinx.coroutines.CompletableDeferred as completedDeferred
import regions.RegionSelected
import webview.OnUrlLoaded as UrlLoaded
import webview.OnWebViewCreated as WebViewCreated

/**
 * Wraps each loaded URL string in UrlLoaded before forwarding it.
 */
class NavigationRouter(private val callback: (UrlLoaded) -> Unit) :
    (String) -> Unit {
    override fun invoke(url: String) =
        callback(UrlLoaded(url))
}

/**
 * Wraps the created CoreWebView in WebViewCreated.
 */
internal class WebView2(private val callback: (WebViewCreated) -> Unit) :
    (CoreWebView) -> Unit {
    override fun invoke(coreWebView: CoreWebView) =
        callback(WebViewCreated(coreWebView))
}

/**
 * Maps a deep link to an AppDomain, or to null, and hands it to callback. The constructor's
 * accountCoordinator is not kept as a property.
 */
internal class NavigationRouter2(
    accountCoordinator: AccountCoordinator,
    private val callback: (AppDomain?) -> Unit
) :
    (String) -> DeferredResult {
    override fun invoke(deepLink: String): DeferredResult {
        val params = URI(deepLink).query
            ?.split('&')
            ?.associate { q ->
                q.split('=').let { it[0] to it.getOrNull(1) }
            }
            ?: emptyMap()

        // Product names are matched case-sensitively, so "Casino" falls to the else branch.
        val appDomain = when (params["product"]) {
            "casino" -> {
                // A missing region throws out of invoke before callback runs. The brand is
                // lowercased first, and an unknown brand throws just like a missing one.
                val region = params["region"] ?: throw Exception("Missing deeplink parameter: region")
                val brand = when (params["brand"]?.lowercase()) {
                    "cylanix" -> Brand.CylaNix
                    "mohegansun" -> Brand.MoheganSun
                    else -> null
                } ?: throw Exception("Missing or invalid deeplink parameter: brand")
                CasinoDomain(region, brand)
            }

            "racing" -> RacingAppDomain(params["region"])
            "skilledgames" -> DraftAppDomain(params["region"])
            "dfs" -> DfsAppDomain(params["region"])
            "sportsbook" -> {
                val region = params["region"] ?: throw Exception("Missing deeplink parameter: region")
                SportsbookDomain(region)
            }

            else -> {
                // Any other product becomes NewVenturesDomain only when both theme and product are
                // non-blank. For example, product=poker&theme=dark gives
                // NewVenturesDomain("poker", region, "dark"), while a missing product gives null.
                val theme = params["theme"]?.takeUnless { it.isBlank() }
                val product = params["product"]?.takeUnless { it.isBlank() }

                if (theme != null && product != null) NewVenturesDomain(product, params["region"], theme) else null
            }
        }

        // The callback also runs with null when nothing matched.
        callback(appDomain)

        // CompletableDeferred(true) is created already completed, so awaiting it returns true at
        // once.
        return completedDeferred(true)
    }

}

/**
 * Wraps the chosen RegionData in RegionSelected.
 */
internal class Event(private val callback: (RegionSelected) -> Unit) :
    (RegionData) -> Unit {
    override fun invoke(region: RegionData) =
        callback(RegionSelected(region))
}

/**
 * Passes the path through unchanged and returns whatever deferred the callback produces.
 */
internal class GetParams(private val callback: (String) -> DeferredResult) :
    (String) -> DeferredResult {
    override fun invoke(receivedPath: String): DeferredResult =
        callback(receivedPath)
}

/**
 * For callbacks with no result, this runs the callback and then reports success with an
 * already-completed true.
 */
internal class GetParams2(private val callback: (String) -> Unit) :
    (String) -> DeferredResult {
    override fun invoke(normalisedPath: String): DeferredResult {
        callback(normalisedPath)
        return completedDeferred(true)
    }
}
