/*
 * Convert between pixels and dp using the density of the current composition, so both can only be
 * called from composable code.
 */
package com.telrofen.welcome_sdk.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
internal fun Float.pxToDp(): Dp {
    val px = this
    return with(LocalDensity.current) {
        px.toDp()
    }
}

@Composable
internal fun toPx(dp: Dp): Float {
    return with(LocalDensity.current) {
        dp.toPx()
    }
}
