/*
 * Deep-link result holding the resolved deep-link URL, printed as Loaded(deepLinkUrl=...).
 */
package app.deeplink

import result.ItemRowComposable

data class DeepLinkLoaded(
    val deepLinkUrl: String,
) : ItemRowComposable() {
    override fun toString(): String = "Loaded(deepLinkUrl=$deepLinkUrl)"
}
