package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.font.FontWeight

/**
 * The keys under which the theme JSON names a font weight (the weight-keyed entries of a
 * typography family's "android" object, and FontWeightSerializer's values): the weight's number,
 * as in "400" for the regular weight.
 */
internal object FontWeightCodes {

    fun toKey(weight: FontWeight): String = weight.weight.toString()

    fun fromKey(key: String): FontWeight = FontWeight(key.toInt())
}
