package com.cylanix.libs.coremodules.regions.data

import app.model.CertEnvironment.instance as CertEnvironment
import app.model.CasinoProduct.instance as CasinoProduct
import app.model.DfsProduct.instance as DfsProduct
import app.model.Environment2 as Environment
import app.model.FuturesProduct.instance as FuturesProduct
import app.model.ProdEnvironment.instance as ProdEnvironment
import app.model.ProductType
import app.model.QaEnvironment.instance as QaEnvironment
import app.model.RacingProduct.instance as RacingProduct
import app.model.SportsbookProduct.instance as SportsbookProduct

import androidx.annotation.Keep

/**
 * Object that defines static URL configurations for the API based on environment and product domain.
 */
@Keep
object ApiUrlConfiguration {
    /**
     * Maps environments and product domains to their respective URLs
     * Environment: Prod, QA, Cert
     * Product Domain: Sportsbook, Dfs, Casino, Racing, Futures
     * URL: The base URL for API calls
     */
    private val urlMap: Map<ProductType, Map<Environment, String>> = mapOf(
        SportsbookProduct to mapOf(
            ProdEnvironment to "https://api.sportsbook.example/",
            QaEnvironment to "https://api.sportsbook.qa.example/",
            CertEnvironment to "https://regions.sportsbook.cert.example/",
        ),
        DfsProduct to mapOf(
            ProdEnvironment to "https://api.sportsbook.example/",
            QaEnvironment to "https://api.sportsbook.qa.example/",
            CertEnvironment to "https://regions.sportsbook.cert.example/",
        ),
        CasinoProduct to mapOf(
            ProdEnvironment to "https://api.sportsbook.example/",
            QaEnvironment to "https://api.sportsbook.qa.example/",
            CertEnvironment to "https://regions.sportsbook.cert.example/",
        ),
        RacingProduct to mapOf(
            ProdEnvironment to "https://api.sportsbook.example/",
            QaEnvironment to "https://api.sportsbook.qa.example/",
            CertEnvironment to "https://regions.sportsbook.cert.example/",
        ),
        FuturesProduct to mapOf(
            ProdEnvironment to "https://api.sportsbook.example/",
            QaEnvironment to "https://api.sportsbook.qa.example/",
            CertEnvironment to "https://regions.sportsbook.cert.example/",
        ),
    )

    /**
     * Returns the appropriate URL based on the environment and product domain
     *
     * @param environment The current environment (Prod, QA, Cert)
     * @param productDomain The product domain (Sportsbook, Dfs, etc.)
     * @return The matching base URL for API calls
     * @throws IllegalStateException if no URL is found for the given combination
     */
    fun getUrl(environment: Environment, productDomain: ProductType): String {
        // Both lookups can miss: a product absent from urlMap, or an environment absent from that
        // product's inner map. Either case gives null and throws the same IllegalStateException,
        // so any new environment or product type needs an entry here or getUrl fails at runtime.
        // Every product currently maps to the same three URLs, so only the environment changes the
        // result. All entries end with a slash, so keep it when adding one.
        return urlMap[productDomain]?.get(environment)
            ?: throw IllegalStateException("No URL configured for environment: ${environment.label}, product: ${productDomain.label}")
    }
}
