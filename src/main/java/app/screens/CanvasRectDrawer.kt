/*
 * Acts as a draw callback that fills the whole draw area with one rounded rectangle, using the
 * same radius on both axes and a color held as a packed Long.
 */
package app.screens

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasRectDrawer(
    private val size: Float,
    private val color: Long
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val path = Path()
        val scopeSize = scope.size
        val rect = Rect(Offset.Zero, scopeSize)
        // A size of 0 gives square corners, and the radius is in the draw scope's pixels, not dp.
        val corner = CornerRadius(size, size)
        val cornerX = corner.x
        val cornerY = corner.y
        val roundRect =
            RoundRect(rect.left, rect.top, rect.right, rect.bottom, CornerRadius(cornerX, cornerY))
        path.addRoundRect(roundRect)
        scope.drawPath(path, Color(color.toULong()))
    }
}
