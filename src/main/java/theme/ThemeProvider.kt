package theme

import android.util.Log
import app.games.category.BaseCategory
import app.games.category.CasinoCategory
import app.games.category.FaceoffCategory
import app.games.category.FantasyCategory
import app.games.category.GameCategory
import app.games.category.ResortCategory as MoheganSunCategory
import app.games.category.PicksCategory
import app.games.category.PokerCategory
import app.games.category.PredictsCategory
import app.games.category.RacingCategory
import app.games.category.SportsCategory

/**
 * Resolves a theme tag into a concrete [GameCategory] object.
 *
 * Tags map directly to entries in [THEME_MAP].
 * Unknown tags fall back to [DEFAULT_THEME].
 */
object ThemeProvider {

    /**
     * Keys are matched exactly, so case matters. "cylanix" maps to the same object as
     * DEFAULT_THEME, so it resolves like an unknown tag but logs no warning.
     */
    val THEME_MAP: Map<String, GameCategory> = mapOf(
        "sportsbook" to SportsCategory.INSTANCE,
        "casino" to CasinoCategory.INSTANCE,
        "moheganSun" to MoheganSunCategory.INSTANCE,
        "racing" to RacingCategory.INSTANCE,
        "fantasy" to FantasyCategory.INSTANCE,
        "faceoff" to FaceoffCategory.INSTANCE,
        "picks" to PicksCategory.INSTANCE,
        "poker" to PokerCategory.INSTANCE,
        "cylanix" to BaseCategory.INSTANCE,
        "predicts" to PredictsCategory.INSTANCE,
    )

    val DEFAULT_THEME: GameCategory = BaseCategory.INSTANCE

    /**
     * Resolves [tag] to the matching [GameCategory] object.
     * Falls back to [DEFAULT_THEME] when [tag] is not found in the map.
     */
    fun resolveTheme(tag: String): GameCategory =
        THEME_MAP[tag] ?: run {
            // Every unknown lookup logs again, because a miss is not remembered.
            Log.w(TAG, "Unknown theme tag \"$tag\"—falling back to default.")
            DEFAULT_THEME
        }

    /** Same as [resolveTheme], under the name the account menu uses for its brand tag. */
    fun forBrand(tag: String): GameCategory = resolveTheme(tag)

    private const val TAG = "ComposeThemeProvider"
}
