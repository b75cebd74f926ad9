package app.auth3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.AppDomain
import app.domain.CasinoDomain
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain

/**
 * The helpers that callers reach as `AppUtils.x`. The same helpers stand as top-level functions in
 * pending's app/auth3/AppUtils.kt (its decompiled form); the names here follow that file.
 */
object AppUtils {

    /**
     * An empty layout node that only takes the room its [modifier] gives it (a weighted filler or
     * a fixed gap), like its decompiled form, which emits a node with the spacer's measure policy.
     */
    @Composable
    fun SetupLayoutNode(modifier: Modifier) {
        Spacer(modifier)
    }

    /**
     * The product's analytics and config name: "sportsbook", "casino", "racing", "dfs",
     * "skilledGames", or the new-ventures domain's own product (e.g. "futures").
     */
    fun getProductName(appDomain: AppDomain): String {
        return when (appDomain) {
            is SportsbookDomain -> "sportsbook"
            is CasinoDomain -> "casino"
            is NewVenturesDomain -> appDomain.product
            is RacingAppDomain -> "racing"
            is DfsAppDomain -> "dfs"
            is DraftAppDomain -> "skilledGames"
        }
    }

    /**
     * The key the product's session is stored under: "session-" followed by [getProductName] for
     * the same domain.
     */
    fun getSessionName(appDomain: AppDomain): String {
        return "session-" + getProductName(appDomain)
    }
}
