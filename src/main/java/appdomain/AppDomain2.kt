package appdomain

/**
 * The product the container hosts, as the geolocation SDK is configured for it (the enforcer maps
 * each kind to the SDK's [com.cylanix.libs.geolocationsdk.api.AppDomain]). The region-scoped
 * products carry the player's [state]; none is known when the product is chosen, and the
 * enforcer then uses "NJ".
 */
sealed class AppDomain2 {
    open val state: String? = null
}

object SportsbookAppDomain : AppDomain2()

/** The casino under the company's own brand. */
object PrimaryCasinoAppDomain : AppDomain2()

/** The casino run for a partner brand. */
object PartnerCasinoAppDomain : AppDomain2()

object SkilledGamesAppDomain : AppDomain2()

object RacingAppDomain : AppDomain2()

object DfsAppDomain : AppDomain2()

object PicksAppDomain : AppDomain2()

object PredictsAppDomain : AppDomain2()

object OmicronAppDomain : AppDomain2()
