/*
 * Deep-link result holding the fallback URL, set when loading the deep link reports an error.
 */
package app.deeplink

import result.ItemRowComposable

data class DeepLinkError(
    val fallbackUrl: String,
) : ItemRowComposable() {
    override fun toString(): String = "Error(fallbackUrl=$fallbackUrl)"
}
