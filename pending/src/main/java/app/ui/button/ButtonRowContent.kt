/*
 * Draws a button's inner row: an optional small icon, then a column node that holds the centred
 * label when text is present. Both use one content colour, which is color when enabled and the
 * style's disabled text colour otherwise. The column is emitted by hand through the composer, with
 * six p2.t calls and six p2.I calls bracketing the steps.
 */
package app.ui.button

import app.compose.ApplierScope
import app.compose.ComposeNodeUtils
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.imageloading.ImageSource
import app.layout.ColumnLayout
import app.layout.RowColumnDefaults
import app.node.LayoutModifierHelper
import app.ui.icon.IconComposables
import app.ui.icon.IconSize
import app.ui.text.TextComposables
import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * Button content: an optional icon followed by a column holding the label.
 */
class ButtonRowContent(
    val icon: ImageSource?, val size: ButtonSize, val enabled: Boolean,
    val color: Long, val style: ButtonStyle, val text: String?
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int): Unit {
        val textColors = style.textColors
        // When p3's bits under 0x11 equal exactly 0x10 and p2.h() returns true, only p2.D() runs
        // and nothing is emitted. Any other p3, for example 0x11 or 0x00, takes the full path.
        if ((p3 and 0x11) == 0x10 && p2.h())
            p2.D()
        else {
            p2.t(-1121112183)
            // When disabled, the caller's color is ignored entirely in favour of
            // textColors.disabled.
            var contentColor = if (enabled) color else textColors.disabled
            val buttonSize = size
            // Without an icon there is no icon call, so the label column stands alone in the row.
            // The size's iconPadding goes into the icon's modifier.
            if (icon != null)
                IconComposables.icon(
                    icon,
                    androidx.compose.foundation.layout.a_2.o(Modifier, 0.0f, 0.0f, buttonSize.iconPadding, 0.0f, 11),
                    IconSize.Small, contentColor, p2, 3120
                )
            p2.I()
            p2.t(-483455358)
            val columnModifier = Modifier
            val measurePolicy = ColumnLayout.measurePolicy(RowColumnDefaults.top, androidx.compose.ui.b.o, p2, 48)
            p2.t(-1323940314)
            val keyHash = p2.F()
            val localMap = p2.l()
            val constructor = androidx.compose.ui.node.m_2.b
            val materializer = LayoutModifierHelper.materializer(columnModifier)
            // A null p2.i() is reported through ComposeNodeUtils before the node is set up.
            if (p2.i() == null)
                ComposeNodeUtils.reportInvalidApplier()
            p2.z()
            // p2.e() chooses between building a new node with constructor and calling p2.m().
            if (p2.e())
                p2.A(constructor)
            else
                p2.m()
            ComposeNodeUtils.update(p2, measurePolicy, androidx.compose.ui.node.m_2.e)
            ComposeNodeUtils.update(p2, localMap, androidx.compose.ui.node.m_2.d)
            val setKeyHash = androidx.compose.ui.node.m_2.f
            // keyHash from p2.F() is passed on only when p2.e() is true or p2.u() differs from it.
            if (p2.e() || p2.u() != keyHash)
                android.support.v4.media.a_2.y(keyHash, p2, keyHash, setKeyHash)
            materializer.invoke(ApplierScope(p2), p2, 0)
            p2.t(2058660585)
            p2.t(1358354319)
            // Null text leaves the column empty. Otherwise the label is centred in the size's text
            // style.
            if (text != null) {
                val textStyle = buttonSize.textStyle
                contentColor = if (enabled) color else textColors.disabled
                val align = TextAlign.Center.value
                TextComposables.text(text, null, contentColor, TextAlign(align), 0, false, 0, 0, null, textStyle, p2, 0, 498)
            }
            p2.I()
            p2.t(1358363800)
            p2.I()
            p2.I()
            p2.o()
            p2.I()
            p2.I()
        }
    }
}
