/*
 * Fetches the account hub config for an app domain, and shares one request per domain through a
 * process-wide map of CompletableDeferreds. Each request runs in the given scope. It resolves the
 * environment's endpoint and country, and builds a path from the product, an optional brand
 * licence, the country, the jurisdiction and the VIP tier. It then asks the config store to
 * resolve that URL. The store's VIP result is kept in a companion flag; while that flag is true,
 * each later call starts a new request instead of reusing one. A failed request removes its entry,
 * so the next call retries.
 */
package prirovo

import app.sybetix.PriroVoConfig
import app.config6.ConfigResolver as ConfigStore
import app.config6.EndpointResolver as ContextConfigStore
import app.domain.AppDomain
import app.domain.CasinoDomain
import app.domain.Country
import app.domain.ICoreConfig
import app.domain.Brand
import app.auth3.getProductId as extractProductIdFromAppDomain
import app.auth3.getProductName as extractProductNameFromAppDomain
import ioc.CoreIoC
import app.ui3.regionOf as resolveLocale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class PriroVoConfigRepository(
    private val coroutineScope: CoroutineScope,
    private val coreIoC: CoreIoC,
    private val priroVoContextConfigStore: ContextConfigStore,
    private val priroVoConfigStore: ConfigStore,
    private val getUserUseCase: GetUserUseCase
) {

    /**
     * Returns the account hub config for [context], or for the configured app domain when [context] is null.
     *
     * Requests are shared per [AppDomain]. A cancelled request is dropped before lookup, and while
     * [isVip] is set a fresh request is always started.
     */
    suspend fun fetchPriroVoContext(
        context: AppDomain?
    ): PriroVoConfig? {
        val iConfig = coreIoC.get<ICoreConfig>()
            ?: throw IllegalArgumentException(
                "Please ensure that ICoreConfig is registered on CoreIoC"
            )
        val config = iConfig.firstBufferedValue()
            ?: throw IllegalArgumentException("Please ensure that Config is set on CoreConfig")
        val env = config.environment
        val contextToUse = context ?: config.appDomain
        // Without VIP, only a cancelled entry is dropped, so a completed entry keeps returning its
        // cached config.
        if (!isVip) {
            val existing = pendingConfigs[contextToUse]
            if (existing != null && existing.isCancelled) {
                pendingConfigs.remove(contextToUse)
            }
        } else {
            pendingConfigs.remove(contextToUse)
        }
        // The fetch is launched inside the factory lambda, so it starts only when this call
        // creates the entry.
        val deferred = pendingConfigs.getOrPut(contextToUse) {
            CompletableDeferred<PriroVoConfig?>().also { pendingConfig ->
                coroutineScope.launch {
                    try {
                    val base = priroVoContextConfigStore.resolveEndpoint(env)
                    val country = resolveLocale(env)

                    // A null or blank product id falls back to "default-region", which is
                    // lowercased into the path like any other id.
                    val jurisdiction = extractProductIdFromAppDomain(contextToUse).takeIf { !it.isNullOrBlank() } ?: "default-region"

                    val license = when (contextToUse) {
                        is CasinoDomain -> when (contextToUse.brand) {
                            Brand.CylaNix -> "primarybrand"
                            Brand.MoheganSun -> "partnerbrand"
                        }
                        else -> null
                    }
                    val product = extractProductNameFromAppDomain(contextToUse)
                    // This awaits the account request, so the config fetch also waits on the
                    // account settings.
                    val isVipUser = getUserUseCase.isVipUser()
                    val tier = if (isVipUser) "vip" else "standard-user"
                    // For example, a CylaNix casino domain in Canada with id "NJ" and a non-VIP
                    // user gives "<product>-primarybrand/ca/nj/standard-user/android.json".
                    val path = buildString {
                        append(product)
                        if (license != null) append("-$license")
                        append("/")
                        append(when (country) {
                            Country.CANADA -> "ca"
                            Country.USA -> "us"
                        })
                        append("/")
                        append(jurisdiction.lowercase())
                        append("/")
                        append(tier)
                        append("/android.json")
                    }
                    val configFileUrl = "${base.configEndpoint}/$path"
                    val (parsed, vip) = priroVoConfigStore.resolveConfig(configFileUrl, contextToUse)
                    // The flag is set before completing so that awaiters and new callers see it.
                    isVip = vip
                    pendingConfig.complete(parsed)
                    } catch (e: Throwable) {
                        // The two-argument remove deletes the entry only if it still maps to this
                        // request, so a newer entry put in by a VIP call is kept.
                        pendingConfigs.remove(contextToUse, pendingConfig)
                        pendingConfig.completeExceptionally(e)
                    }
                }
            }
        }
        // await rethrows the request's failure to this caller.
        return deferred.await()
    }

    companion object {
        private val pendingConfigs = ConcurrentHashMap<AppDomain, CompletableDeferred<PriroVoConfig?>>()
        var isVip = false
    }

}
