package com.cylanix.libs.geolocationsdk.api

/**
 * The product of the consuming app. Region-scoped products carry their region (a state or
 * province code); the others have none.
 */
sealed class AppDomain {
    data class Sportsbook(val region: String) : AppDomain()
    data class Casino(val region: String) : AppDomain()
    data class Futures(val region: String) : AppDomain()
    data class Omicron(val region: String) : AppDomain()
    object SkilledGames : AppDomain()
    object Racing : AppDomain()
    object DFS : AppDomain()
    object Picks : AppDomain()
}
