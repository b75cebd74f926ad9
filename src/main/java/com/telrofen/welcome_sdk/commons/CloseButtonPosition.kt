/*
 * Serializable choice of top corner for a close button.
 */
package com.telrofen.welcome_sdk.commons

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
enum class CloseButtonPosition {
    /**
     * Decoding accepts "topLeft" besides "TOP_LEFT"; encoding writes the constant name.
     */
    @JsonNames("topLeft")
    TOP_LEFT,
    @JsonNames("topRight")
    TOP_RIGHT
}
