package drawing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth3.DrawOverlay
import app.compose.ComposeNodeUtils

/**
 * The restart lambda of DrawOverlay (app.auth3): when its scope is invalidated, the overlay is
 * drawn again with the same modifier and draw block, with the caller's changed bits plus the
 * forcing bit.
 */
class RecomposeBlock(
    private val modifier: Modifier,
    private val onDraw: Function1<*, *>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        DrawOverlay(modifier, onDraw, composer, ComposeNodeUtils.updateChangedFlags(changed or 1))
    }
}
