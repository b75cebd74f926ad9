package app.identity

import app.domain.AppDomain

/**
 * The identities of the core API that the session calls read from CoreIoC ("Please ensure that
 * ICoreApiIdentities is registered on CoreIoC"): the base URL that app.network2.HttpClientHolder's
 * apiIdentities gives the session Retrofit services (LoginController, DeleteSessionJob) and that
 * network.interceptor.NetworkClientProvider gives the wallet's fetchers, and the product and
 * location that LoginController puts into the login request. appconfig.ConfigResolver (which
 * names it ApiIdentitiesProvider) implements it over the core config; the start registers it.
 */
interface ICoreApiIdentities {
    /** The base URL of the core API (scheme and API host of the core config's environment). */
    fun baseUrl(): String

    /**
     * The product code of the given domain (null: the current one). A failed lookup is a failure
     * result, which LoginController turns into null (getOrNull()).
     */
    fun product(config: AppDomain?): Result<String>

    /** The product region, sent as X-Product-Region and as "location" in the login body; null when unknown. */
    fun location(): String?
}
