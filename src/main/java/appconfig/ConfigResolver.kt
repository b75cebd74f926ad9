package appconfig

import app.domain.AppDomain
import app.domain.CasinoDomain
import app.domain.ICoreConfig as CoreConfig
import app.domain.CustomEnvironment
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import ioc.CoreIoC
import app.support.AppHelpers
import app.identity.ICoreApiIdentities as ApiIdentitiesProvider
import java.net.URI

/**
 * Resolves configuration values from the IoC container ([CoreIoC]).
 *
 * Implements both [ApiIdentitiesProvider] and [ConfigSource] to supply environment URLs,
 * regions, and domain types.
 */
class ConfigResolver(private val ioc: CoreIoC) : ApiIdentitiesProvider, ConfigSource {
    /**
     * Determines the domain type string from the app configuration.
     *
     * Maps the [AppDomain] subclass to a product identifier:
     * - [SportsbookDomain] → `"SB"`
     * - [DraftAppDomain] → `"DRAFT"`
     * - [DfsAppDomain] → `"DFS"`
     * - [RacingAppDomain] → `"RACING"`
     * - [CasinoDomain] → `"CASINO"`
     * - [NewVenturesDomain] → product name uppercased
     *
     * @param config The currently resolved [AppDomain], or null to resolve from [CoreConfig], if no config is given.
     * @return A [Result] holding the domain type string identifier, or the failure if the domain
     * is not set in the config or is of an unrecognized type.
     */
    override fun product(config: AppDomain?) = kotlin.runCatching {
        // An explicit config wins. Otherwise the first buffered CoreConfig value is used. A
        // missing registration or domain throws inside runCatching and comes back as a failed
        // Result.
        val appDomain = config ?: getCoreConfig().firstBufferedValue()?.appDomain
        ?: error("Error: Please set the appDomain on the config!")

        // NewVenturesDomain takes its name from product, so a product of "abc" yields "ABC".
        when (appDomain) {
            is SportsbookDomain -> "SB"
            is DraftAppDomain -> "DRAFT"
            is DfsAppDomain -> "DFS"
            is RacingAppDomain -> "RACING"
            is CasinoDomain -> "CASINO"
            is NewVenturesDomain -> appDomain.product.uppercase()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Retrieves the [CoreConfig] from the IoC container.
     *
     * @return The [CoreConfig] instance registered in the container.
     * @throws IllegalStateException if no [CoreConfig] is registered.
     */
    override fun getCoreConfig(): CoreConfig = ioc.resolve<CoreConfig>() ?: error("Error: Please register CoreConfig on CoreIoC!")

    /**
     * Returns the full API environment URL from the config, resolving from [CoreConfig].
     * For [CustomEnvironment], the custom API path is appended.
     */
    @Suppress("VariableNaming")

    override fun baseUrl() = kotlin.runCatching {
        // Unlike product, getOrThrow rethrows, so a missing CoreConfig or environment throws
        // to the caller instead of returning a Result.
        val environment = getCoreConfig().firstBufferedValue()?.environment
            ?: error("Error: Please set the environment on the config!")

        val customPath = when (environment) {
            is CustomEnvironment -> URI(environment.api).path
            else -> null
        }

        "${AppHelpers.getUrlScheme(environment)}://${AppHelpers.getApiHost(environment)}".let {
            // An api with no path gives an empty string here, which appends nothing.
            customPath?.let { path -> it + path } ?: it
        }

    }.getOrThrow()

    /**
     * Returns the uppercased region string from the config, resolving from [CoreConfig].
     * Returns null if no domain is set, the domain is unrecognized or it does not specify a region.
     */
    override fun location(): String? = kotlin.runCatching {
        // getOrNull swallows every failure. A missing CoreConfig, domain or region, or an unknown
        // domain type, all give null.
        val config = getCoreConfig().firstBufferedValue()?.appDomain
            ?: error("Error: Please set the appDomain on the config!")

        // A null region falls through to the error below and so also ends as null.
        when (config) {
            is CasinoDomain -> config.region
            is SportsbookDomain -> config.region
            is DfsAppDomain -> config.region
            is RacingAppDomain -> config.region
            is DraftAppDomain -> config.region
            is NewVenturesDomain -> config.region
            else -> throw NoWhenBranchMatchedException()
        }
            ?.uppercase()
            ?: error("Error: Please set the region on the appDomain!")
    }.getOrNull()
}
