/*
 * Adds a modifier that paints a solid rectangle the size of the composable behind its content,
 * shifted by the given offsets and optionally blurred, so it reads as a shadow. The Paint and the
 * blur filter are remembered across recompositions and passed to drawShadowLayer on each draw
 * pass, which converts the offsets to pixels and draws straight onto the canvas.
 */
package com.telrofen.welcome_sdk.ui.composables

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.dpToPx

fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 2.dp,
    blurRadius: Dp = 0.dp,
): Modifier =
    this.composed {
        val paint = remember { Paint() }
        val density = LocalDensity.current
        val blurRadiusPx = blurRadius.dpToPx(density)
        // Built once per composition site, so later changes to blurRadius or density do not
        // rebuild the filter.
        val maskFilter = remember { BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) }

        drawBehind {
            drawShadowLayer(paint, maskFilter, blurRadius, color, offsetX, offsetY)
        }
    }

private fun DrawScope.drawShadowLayer(
    paint: Paint,
    maskFilter: BlurMaskFilter,
    blurRadius: Dp,
    color: Color,
    offsetX: Dp,
    offsetY: Dp,
) {
    val frameworkPaint = paint.asFrameworkPaint()
    // A zero radius leaves the mask filter unset, so the rectangle draws with hard edges.
    if (blurRadius != 0.dp) {
        frameworkPaint.maskFilter = maskFilter
    }
    frameworkPaint.color = color.toArgb()
    val offsetXPx = offsetX.toPx()
    val offsetYPx = offsetY.toPx()
    // For example, with offsetY 2.dp at density 2, the rectangle runs from 4px to height plus 4px,
    // leaving a 4px band visible below the content.
    drawContext.canvas.drawRect(
        left = offsetXPx,
        top = offsetYPx,
        right = size.width + offsetXPx,
        bottom = size.height + offsetYPx,
        paint = paint,
    )
}
