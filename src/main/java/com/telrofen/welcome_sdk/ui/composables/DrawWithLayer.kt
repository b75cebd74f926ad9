/*
 * Runs drawing code inside an offscreen layer of the native canvas, so its output is composited
 * onto the canvas as one unit.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

internal inline fun DrawScope.drawWithLayer(crossinline block: DrawScope.() -> Unit) {
    val contentDrawScope = this
    drawIntoCanvas { canvas ->
        contentDrawScope.run {
            // Null bounds make the layer cover the whole canvas; restoreToCount also undoes any
            // saves that block leaves open.
            val layer = canvas.nativeCanvas.saveLayer(null, null)
            block()
            canvas.nativeCanvas.restoreToCount(layer)
        }
    }
}
