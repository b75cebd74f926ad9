/*
 * Immutable state for the deep-link screen, with branding, splash copy and the current deep-link
 * result; toString labels it AppsflyerDeepLinkState.
 */
package app.deeplink

import app.games.category.GameCategory
import result.ItemRowComposable

data class DeepLinkState(
    val branding: GameCategory,
    val splashScreenCopy: String,
    val appsflyerDeepLinkResult: ItemRowComposable,
) {
    override fun toString(): String =
        "AppsflyerDeepLinkState(branding=$branding, splashScreenCopy=$splashScreenCopy, appsflyerDeepLinkResult=$appsflyerDeepLinkResult)"
}
