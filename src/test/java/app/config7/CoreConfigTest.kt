package app.config7

import androidx.test.core.app.ApplicationProvider
import app.config6.ConfigResolver
import app.config6.EndpointParser
import app.config6.EndpointResolver
import app.dispatch3.DispatchAdapter
import app.domain.AppConfig
import app.domain.CertEnvironment
import app.domain.ICoreConfig
import app.domain.ProductionConfig
import app.domain.QaEnvironment
import app.domain.SportsbookDomain
import app.factory.httpClientProvider
import app.geolocation.FooterFeature
import app.geolocation.WalletFeature
import app.usecase.PriroVoEventUseCase
import com.cylanix.container.ContainerApplication
import com.cylanix.container.findView
import com.cylanix.container.idleFrames
import com.cylanix.container.launchWebViewActivity
import com.cylanix.coremodules.webview.CoreWebView
import com.sun.net.httpserver.HttpServer
import ioc.ServiceRegistry
import kotlinx.coroutines.runBlocking
import network.RetrofitFactory
import network.interceptor.NetworkClientProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.ItemAllowedUseCase
import usecase.ShouldRefreshUponCompletionUseCase
import wallet.config.WalletConfigParser
import java.net.InetSocketAddress

/**
 * Config and environment: the core config that the start registers holds the product and environment of
 * container.properties; the account hub's config comes from its remote URL, else from the fallback asset, at the
 * endpoint of the environment; the container's web view carries the app-info cookie.
 */
@RunWith(RobolectricTestRunner::class)
class CoreConfigTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Test
    fun coreConfigHoldsTheConfiguredProductAndEnvironment() {
        ApplicationProvider.getApplicationContext<ContainerApplication>()
        val config = ServiceRegistry.instance.get(ICoreConfig::class.java)!!.firstBufferedValue()!!
        // PRODUCT=sportsbook without a region: the sportsbook of NJ; APP_ENVIRONMENT=qa.
        assertEquals(SportsbookDomain("NJ"), config.appDomain)
        assertEquals(QaEnvironment(), config.environment)
    }

    @Test
    fun hubConfigIsTheServedOneElseTheFallbackAssetAtTheEnvironmentsEndpoint() = runBlocking {
        ApplicationProvider.getApplicationContext<ContainerApplication>()
        val coreIoC = ServiceRegistry.instance
        // The endpoint of the context configuration asset: prod for production and cert, dev for the others.
        val endpoints = EndpointResolver(EndpointParser(), coreIoC)
        assertEquals("https://account.brandsite.example/account-hub/config.json", endpoints.resolveEndpoint(ProductionConfig()).configEndpoint)
        assertEquals("https://account.brandsite.example/account-hub/config.json", endpoints.resolveEndpoint(CertEnvironment()).configEndpoint)
        assertEquals("https://account.devsite.example/account-hub/config.json", endpoints.resolveEndpoint(QaEnvironment()).configEndpoint)

        // The hub's resolver as the hub's component builds it, on the app's HTTP client; the config is served here.
        val served = ApplicationProvider.getApplicationContext<ContainerApplication>().assets
            .open("account-hub-fallback-config.json").bufferedReader().readText().replace("\"Balance\"", "\"Cash\"")
        var authorization: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                authorization = exchange.requestHeaders.getFirst("Authorization")
                val (status, body) = when (exchange.requestURI.path) {
                    "/ok" -> 200 to served
                    "/unparsable" -> 200 to "[]"
                    else -> 500 to "down"
                }
                exchange.sendResponseHeaders(status, body.toByteArray().size.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        // The app's client sends the core config's client token (container.properties has none: no request leaves
        // without one), so a config with a token is put in force as the start puts its config; it asks the account
        // that the start registers for the session: signed out, there is none.
        CoreConfig.instanceHolder.channel.tryEmit(AppConfig(SportsbookDomain("NJ"), "client-token", QaEnvironment()))
        try {
            val resolver = ConfigResolver(
                WalletConfigParser(WalletFeature(), FooterFeature(), DispatchAdapter(ShouldRefreshUponCompletionUseCase(), ItemAllowedUseCase())),
                coreIoC,
                RetrofitFactory(dagger.Lazy { (httpClientProvider.value as NetworkClientProvider).okHttpClientGetter() }, coreIoC),
                PriroVoEventUseCase(coreIoC)
            )
            val base = "http://127.0.0.1:${server.address.port}"
            val domain = SportsbookDomain("NJ")
            fun resolve(path: String) = runBlocking { resolver.resolveConfig(base + path, domain) }
                .let { (config, fallback) -> config?.walletConfig?.mainBalanceItem?.label to fallback }
            assertEquals("Cash" to false, resolve("/ok"))
            assertEquals(okhttp3.Credentials.basic("client-token", ""), authorization)
            // A failed fetch and a body the parser refuses both give the fallback asset's config, marked as fallback.
            assertEquals("Balance" to true, resolve("/down"))
            assertEquals("Balance" to true, resolve("/unparsable"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun webViewCarriesTheAppInfoCookie() {
        val app = ApplicationProvider.getApplicationContext<ContainerApplication>()
        val web = findView(launchWebViewActivity().window.decorView, CoreWebView::class.java)!!
        // The cookies the core web view set for its pages' domain: the app-info plug-in's app identifier among them.
        // They are written off the main thread once the page's config is read, so a busy machine may need a while.
        val end = System.currentTimeMillis() + 10_000
        while (web.getCookies()["fd-container-app-identifier"] == null && System.currentTimeMillis() < end) idleFrames(100)
        assertEquals(app.packageName, web.getCookies()["fd-container-app-identifier"])
    }
}
