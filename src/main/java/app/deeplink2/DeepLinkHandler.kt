package app.deeplink2

import android.net.Uri
import app.account.AccountCoordinator
import app.config7.CoreConfig
import app.core2.WebHosts.Companion.getSubDomain
import app.di6.KoinDefinitionFactory as IntentProviderFactory
import app.di7.SwitchLambda
import app.domain.AppDomain
import java.util.concurrent.locks.ReentrantLock
import app.router.Router
import kotlinx.coroutines.Deferred
import webview.NavigationRouter2

internal class DeepLinkHandler {
    private val uriProvider: SwitchLambda = SwitchLambda(11)
    private val intentProvider: IntentProviderFactory = IntentProviderFactory(10)

    @Volatile
    var cachedRouter: Router? = null
        private set

    private val lock = ReentrantLock()

    /**
     * The container's handling of a deep link that passed its host check (webview.WebViewModel.handleUrl):
     * [NavigationRouter2], over the account coordinator, tells the product that the link's query names. A link that
     * names one opens that product's page: the core config in force takes the product (as a region change does, so
     * the page's user agent, cookies and session are the product's) and [open] gets the link's page on the product's
     * web host in the config's environment. A link that names none goes to [open] as it is. A link that names a
     * product without its region, or the casino without a known brand, throws, as NavigationRouter2 says; the
     * container's deep-link handling lets it through, as it does a rejected URL.
     */
    fun handle(deepLink: String, open: (String) -> Unit): Deferred<Boolean> =
        NavigationRouter2(AccountCoordinator.controller) { appDomain ->
            if (appDomain == null) {
                open(deepLink)
            } else {
                val config = CoreConfig.instanceHolder
                val current = config.firstBufferedValue()!!
                config.channel.tryEmit(current.withAppDomain(appDomain))
                open(productPage(deepLink, appDomain, current.environment))
            }
        }(deepLink)

    /** [deepLink]'s path and query on [appDomain]'s web host (its subdomain of the environment's base domain). */
    private fun productPage(deepLink: String, appDomain: AppDomain, environment: app.core2.WebHosts): String =
        (uriProvider(deepLink) as Uri).buildUpon().authority(appDomain.getSubDomain(environment, true)).build().toString()

    companion object
}
