/*
 * Resolves font resources by name within the host app's package and wraps them as Compose Font
 * objects. It can also turn a resource font back into its entry name. Both directions read from
 * the Context passed at construction.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.ResourceFont

import android.content.Context

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

internal class FontResolver(private val context: Context) {

    companion object {

        /**
         * This static entry point passes a null weight, so the font is built with Font(id) and its
         * default weight.
         */
        @JvmStatic
        fun loadFont(resolver: FontResolver, fontResourceName: String): Font =
            resolver.loadFont(
                fontResourceName,
                null
            )

    }

    fun loadFont(fontResourceName: String, fontWeight: FontWeight?): Font {
        val id =
            context.resources.getIdentifier(fontResourceName, "font", context.packageName)
        // getIdentifier returns 0 when no font resource has that name. Throwing here makes a
        // misspelled name fail at load time instead of producing an invalid Font.
        if (id == 0) {
            throw IllegalArgumentException(
                "Provided font name [$fontResourceName] is not resolved in your application resources, verify font names."
            )
        } else {
            return if (fontWeight != null) Font(id, fontWeight) else Font(id)
        }
    }

    /**
     * Returns only the entry part of the resource name. For example, a font stored as
     * res/font/inter_bold yields "inter_bold".
     */
    fun getResourceName(resourceId: ResourceFont): String {
        return context.resources.getResourceEntryName(resourceId.resId)
    }
}
