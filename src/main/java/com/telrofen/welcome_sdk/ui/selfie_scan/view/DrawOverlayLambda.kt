/*
 * Draws a full-area overlay in one colour and then erases a circle from it, leaving a round
 * transparent window centred at the given offset.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import androidx.compose.ui.graphics.BlendMode as n_2

internal class DrawOverlayLambda(
    private val color: Color,
    private val strokeWidth: Float,
    private val centerOffset: Offset
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // The rectangle must be drawn first, because the clear pass below can only erase pixels
        // that are already there.
        scope.drawRect(color)

        // Clear blend mode wipes the pixels under the circle whatever colour is given, and the
        // radius used is strokeWidth.
        scope.drawCircle(
            color = Color.Transparent,
            radius = strokeWidth,
            center = centerOffset,
            blendMode = n_2.Clear
        )
    }
}
