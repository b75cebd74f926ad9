/*
 * Builds the app configuration once, during construction, from a product name, an API token and an
 * environment string, and exposes the result as client. The init block maps the product to a
 * domain with no region. It then parses the environment into prod, qa, cert, devstack or custom
 * hosts. An unknown or malformed environment makes the constructor throw IllegalArgumentException.
 */
package app.di10

import android.content.Context
import app.domain.AppConfig as AppConfig2
import app.domain.AppDomain as AppDomain2
import app.domain.CertEnvironment
import app.domain.CustomEnvironment
import app.domain.DevStackEnvironment
import app.domain.DfsAppDomain
import app.domain.NewVenturesDomain
import app.domain.ProductionConfig
import app.domain.QaEnvironment
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import app.core2.WebHosts as ApiEnvironment
import app.config.CoreConfigProvider
import app.config.CoreConfigSource as CoreConfigWrapper

class ProveSdkClient(
    val appContext: Context,
    val product: String,
    apiToken: String,
    environment: String
) : CoreConfigProvider, CoreConfigWrapper {
    val client: AppConfig2

    init {
        val productDomain = createProduct(product, null)

        // Matching ignores surrounding spaces and case, but lowercasing also applies to devstack
        // names and custom hosts, so "custom:API.X,Web.Y" yields "api.x" and "web.y".
        val env = environment.trim().lowercase()

        val envConfig: ApiEnvironment = when {
            env == "prod" -> ProductionConfig()
            env == "qa" -> QaEnvironment()
            env == "cert" -> CertEnvironment()
            env.startsWith("devstack:") -> {
                val name = env.removePrefix("devstack:").trim()
                DevStackEnvironment(name)
            }
            env.startsWith("custom:") -> {
                val rest = env.removePrefix("custom:")
                // Exactly two comma-separated parts are required: "custom:a,b,c" and "custom:a"
                // throw, while "custom:," passes with two empty hosts.
                val parts = rest.split(",").map { it.trim() }
                if (parts.size == 2) {
                    CustomEnvironment(parts[0], parts[1])
                } else {
                    throw IllegalArgumentException("Invalid custom environment format. Expected 'custom:<api>,<web>'")
                }
            }
            else -> throw IllegalArgumentException("Unknown environment: $env")
        }

        client = AppConfig2(productDomain, apiToken, envConfig)
    }

    companion object {
        /**
         * Known names select a dedicated domain. Any other name becomes a NewVenturesDomain that
         * uses the name as both its first and last argument. The sportsbook domain substitutes a
         * fixed region when none is given.
         */
        @JvmStatic
        fun createProduct(product: String, region: String?): AppDomain2 = when (product) {
            "omicron" -> NewVenturesDomain("omicron", region, "picks")
            "predicts" -> NewVenturesDomain("futures", region, "markets")
            "racing" -> RacingAppDomain(region)
            "dfs" -> DfsAppDomain(region)
            "sportsbook" -> SportsbookDomain(region ?: "NJ")
            else -> NewVenturesDomain(product, region, product)
        }
    }
}
