package app.auth3

import app.domain.AppDomain as AppDomain2
import app.domain.CasinoDomain
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import app.lang.IllegalActionException

// Moved as is from pending AppUtils.kt (a grab-bag that does not compile yet), so that the session
// code can come in.

/**
 * Domain types not listed here throw, in this function and in the two that follow.
 */
fun getProductName(product: AppDomain2): String {
    return when (product) {
        is SportsbookDomain -> "sportsbook"
        is CasinoDomain -> "casino"
        is NewVenturesDomain -> product.product
        is RacingAppDomain -> "racing"
        is DfsAppDomain -> "dfs"
        is DraftAppDomain -> "skilledGames"
        else -> throw IllegalActionException(0)
    }
}

/**
 * Each name is "session-" followed by the getProductName value for the same domain, so both
 * functions must change together.
 */
fun getSessionName(product: AppDomain2): String {
    return when (product) {
        is SportsbookDomain -> "session-sportsbook"
        is CasinoDomain -> "session-casino"
        is NewVenturesDomain -> "session-" + product.product
        is RacingAppDomain -> "session-racing"
        is DfsAppDomain -> "session-dfs"
        is DraftAppDomain -> "session-skilledGames"
        else -> throw IllegalActionException(0)
    }
}

/**
 * The static face of AppUtils.kt that its callers name (SessionManager, SessionCleanupWorker,
 * ConfigResolver, MenuItemState): hands on to the file's functions.
 */
object AppUtils {
    fun getProductName(appDomain: AppDomain2): String = app.auth3.getProductName(appDomain)

    fun getSessionName(appDomain: AppDomain2): String = app.auth3.getSessionName(appDomain)

    /** The product key the sessions of [appDomain] are kept under (getSessionName), as AccountCoordinator names it. */
    fun productKey(appDomain: AppDomain2): String = app.auth3.getSessionName(appDomain)
}
