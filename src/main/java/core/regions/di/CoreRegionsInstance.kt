package core.regions.di

import app.model.CasinoProduct
import app.model.CertEnvironment
import app.model.DfsProduct
import app.model.Environment2
import app.model.FuturesProduct
import app.model.ProdEnvironment
import app.model.ProductType
import app.model.QaEnvironment
import app.model.RacingProduct
import app.model.SportsbookProduct
import app.regions.plugin.RegionsPlugin
import com.google.gson.Gson
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import regions.CoreRegions

/**
 * The shared CoreRegions (app.factory.DependencyFactory's default kind reads it): built once, on
 * the first read, with the Application's context and its own Main scope.
 */
val coreRegions: Lazy<CoreRegions> = lazy {
    CoreRegions(CoreIoC.instance.requireApplicationContext(), CoroutineScope(SupervisorJob() + Dispatchers.Main))
}

/**
 * The regions web plug-in over the shared [coreRegions], for the app's PRODUCT and APP_ENVIRONMENT (the Koin
 * properties); null for a product or environment that the regions API has no address for (ApiUrlConfiguration).
 */
fun regionsPlugin(product: String, environment: String): RegionsPlugin? {
    val productType: ProductType = when (product.lowercase()) {
        "sportsbook" -> SportsbookProduct.instance
        "dfs" -> DfsProduct.instance
        "racing" -> RacingProduct.instance
        "predicts" -> FuturesProduct.instance
        "casinofanduel", "casinomohegansun" -> CasinoProduct.instance
        else -> return null
    }
    val regionsEnvironment: Environment2 = when (environment.trim().lowercase()) {
        "prod" -> ProdEnvironment.instance
        "qa" -> QaEnvironment.instance
        "cert" -> CertEnvironment.instance
        else -> return null
    }
    return RegionsPlugin(coreRegions.value, CoroutineScope(SupervisorJob() + Dispatchers.Main), Gson(), productType, regionsEnvironment)
}
