package app.wellazo

import app.compose.ComposeNodeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.layout.ColumnLayout
import app.layout.SpacedAlignments
import app.layout.SpacedArrangement
import app.modifier.ModifierMaterializer
import app.res.Strings
import app.theme.ThemeAccessors
import app.ui.action.ActionComposables
import app.ui.button.ButtonStyle
import app.ui.button.primary
import app.ui.spacer.SpacerComposables
import app.ui.text.TextComposables
import app.ui.widget.ButtonComposables
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Column with a title, a description, a confirm button and a secondary action.
 */
class AgeBlockingScreen(val onConfirm: Function0<Unit>, val onDismiss: Function0<Unit>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        // The body is skipped only when the low two bits of p2 equal 2 and p1.h() is true.
        if ((p2 and 3) == 2 && p1.h())
            app.pointer.D()
        else {
            val base = Modifier
            val screenModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.f_2.d(base, 1.0f),
                ThemeAccessors.spacing(p1).screenPadding
            )
            val itemSpacing = ThemeAccessors.spacing(p1).itemSpacing
            // Children are separated by itemSpacing through the SpacedArrangement.
            val measurePolicy = ColumnLayout.measurePolicy(
                SpacedArrangement(itemSpacing, true, SpacedAlignments.start, null),
                androidx.compose.ui.b.o, p1, 48
            )
            val keyHash = app.pointer.F()
            val localMap = p1.l()
            // The modifier is materialized before the node is emitted. It is written into the node
            // after the measure policy and the locals.
            val materialized = ModifierMaterializer.materialize(p1, screenModifier)
            val constructor = androidx.compose.ui.node.m_2.b
            // Emitting the column requires a non-null applier.
            if (p1.i() == null)
                ComposeNodeUtils.reportInvalidApplier()
            p1.z()
            // When p1.e() is true a new node is built; otherwise the existing node is reused.
            if (p1.e())
                app.pointer.A(constructor)
            else
                p1.m()
            ComposeNodeUtils.update(p1, measurePolicy, androidx.compose.ui.node.m_2.e)
            ComposeNodeUtils.update(p1, localMap, androidx.compose.ui.node.m_2.d)
            val setKeyHash = androidx.compose.ui.node.m_2.f
            // The key hash is written only on first insertion or when the stored value differs.
            if (p1.e() || p1.u() != keyHash)
                android.support.v4.media.a_2.y(keyHash, p1, keyHash, setKeyHash)
            ComposeNodeUtils.update(p1, materialized, androidx.compose.ui.node.m_2.c)
            // The title, description and button label all come from string resources read in the
            // current composition.
            val title = Strings.string(p1, 2131951690)
            val titleStyle = ThemeAccessors.typography(p1).headline
            val titleColor = ThemeAccessors.colors(p1).primaryText()
            // The title and the description share this alignment.
            val align = TextAlign.Center.value
            TextComposables.text(
                title, androidx.compose.foundation.layout.f_2.d(base, 1.0f), titleColor, TextAlign(
                    align
                ), 0, false, 0, 0, null, titleStyle, p1, 48, 496
            )
            val description = Strings.string(p1, 2131951689)
            val descriptionStyle = ThemeAccessors.typography(p1).body
            val descriptionColor = ThemeAccessors.colors(p1).secondaryText()
            TextComposables.text(
                description, androidx.compose.foundation.layout.f_2.d(base, 1.0f), descriptionColor, TextAlign(
                    align
                ), 0, false, 0, 0, null, descriptionStyle, p1, 48, 496
            )
            // The spacer is itself a child, so itemSpacing applies on both sides of it. For
            // example, with itemSpacing 8 and sectionSpacing 24 the gap from the description to
            // the button is 8 + 24 + 8 = 40.
            SpacerComposables.spacer(
                p1,
                androidx.compose.foundation.layout.f_2.e(base, ThemeAccessors.spacing(p1).sectionSpacing)
            )
            val buttonModifier = androidx.compose.foundation.layout.f_2.d(base, 1.0f)
            val buttonStyle = ButtonStyle.primary(p1)
            val buttonLabel = Strings.string(p1, 2131951687)
            // onConfirm is handed to the button together with the resource label.
            ButtonComposables.button(
                buttonModifier,
                buttonStyle,
                null,
                false,
                onConfirm,
                buttonLabel,
                null,
                (null),
                p1,
                6,
                972
            )
            // onDismiss goes to the secondary action, which is the last child of the column.
            ActionComposables.secondaryAction(onDismiss, p1, 0)
            // Closes the node begun by z(). It must stay after the last child.
            p1.o()
        }
    }
}
