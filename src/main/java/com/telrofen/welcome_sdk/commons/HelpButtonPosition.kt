/*
 * Serializable corner for a help button, with camelCase JSON aliases and a check for the top row.
 */
package com.telrofen.welcome_sdk.commons

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
enum class HelpButtonPosition {
    @JsonNames("topLeft")
    TOP_LEFT,
    @JsonNames("topRight")
    TOP_RIGHT,
    @JsonNames("bottomRight")
    BOTTOM_RIGHT;

    /**
     * True for both top corners; only BOTTOM_RIGHT yields false.
     */
    val isTopPosition: Boolean
        get() = this == TOP_LEFT || this == TOP_RIGHT
}
