/*
 * Drag shadow for a platform drag, drawn through a Compose DrawScope. The metrics report the
 * shadow's size in whole pixels with a centred touch point, and drawing wraps the platform canvas
 * so drawBlock runs at the given density.
 */
package app.dragdrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ComposeDragShadowBuilder(
    private val density: Density,
    private val size: Size,
    private val drawBlock: DrawScope.() -> Unit,
) : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // size is in pixels, and going through toDp and roundToPx rounds each side, e.g. 100.4 at
        // density 2 gives 50.2 dp and then 100 px; the centre uses integer division, so a width of
        // 101 puts the touch point at 50.
        outShadowSize.set(
            with(density) { size.width.toDp().roundToPx() },
            with(density) { size.height.toDp().roundToPx() },
        )
        // Touch point is the centre of the shadow
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    /**
     * Draws with the unrounded size and a fixed left-to-right direction.
     */
    override fun onDrawShadow(canvas: Canvas) {
        CanvasDrawScope().draw(
            density,
            LayoutDirection.Ltr,
            androidx.compose.ui.graphics.Canvas(canvas),
            size,
            drawBlock,
        )
    }
}
