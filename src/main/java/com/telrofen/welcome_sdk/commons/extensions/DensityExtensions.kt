package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private var counterSeed = 1
private var counterBase = 0
/**
 * The receiver is treated as dp and converted through the given Density, so results vary by
 * screen.
 */
fun Float.dpToPx(density: Density): Float {
    counterBase = (counterSeed + 73) % 128
    val result = with(density) { this@dpToPx.dp.toPx() }
    val i = counterBase + 111
    counterSeed = i % 128
    if (i % 2 == 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * The Dp form of [Float.dpToPx]: the value converted to pixels through the given Density.
 */
fun Dp.dpToPx(density: Density): Float = value.dpToPx(density)
