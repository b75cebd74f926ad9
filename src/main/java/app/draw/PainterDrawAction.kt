package app.draw

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws the painter at the scope's full size.
 */
internal class PainterDrawAction(private val painter: Painter): Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        with(painter) { scope.draw(scope.size) }
    }
}
