/*
 * Composes the age blocking screen as one column node. The column is full width with the theme's
 * screen padding, and its children are centred horizontally and separated by itemSpacing. Inside
 * it come a headline title, a body description, a section-height spacer, a full-width primary
 * button that calls onConfirm and a secondary action that calls onDismiss. The node is opened at
 * startReusableNode, configured, filled and closed by endNode, so every child call must sit
 * between those two.
 */
package app.wellazo

import app.compose.ComposeNodeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import app.layout.ColumnLayout
import app.layout.SpacedAlignments
import app.layout.SpacedArrangement
import app.modifier.ModifierMaterializer
import app.res.Strings
import app.theme.ThemeAccessors
import app.ui.action.ActionComposables
import app.ui.button.ButtonStyle
import app.ui.button.ButtonStyle.Companion.primary
import app.ui.spacer.SpacerComposables
import app.ui.text.TextComposables
import app.ui.widget.ButtonComposables
import kotlin.Unit
import kotlin.Function0
import kotlin.Function2

/**
 * Column with a title, a description, a confirm button and a secondary action.
 */
@OptIn(InternalComposeApi::class, ExperimentalComposeApi::class, ExperimentalComposeUiApi::class)
class AgeBlockingScreen(val onConfirm: Function0<Unit>, val onDismiss: Function0<Unit>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        // If p2's low two bits equal 2 and the composer is skipping, the group is skipped and the
        // previous content stays. Otherwise everything below runs.
        if ((p2 and 3) == 2 && p1.skipping)
            p1.skipToGroupEnd()
        else {
            val base = Modifier
            val screenModifier = base.fillMaxWidth(1.0f).padding(
                ThemeAccessors.spacing(p1).screenPadding
            )
            val itemSpacing = ThemeAccessors.spacing(p1).itemSpacing
            // Gaps between children come from this arrangement; the children themselves carry only
            // fillMaxWidth.
            val measurePolicy = ColumnLayout.measurePolicy(
                SpacedArrangement(itemSpacing, true, SpacedAlignments.start, null),
                Alignment.CenterHorizontally, p1, 48
            )
            val keyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(p1, screenModifier)
            val constructor = ComposeUiNode.Constructor
            if (p1.applier == null)
                ComposeNodeUtils.reportInvalidApplier()
            p1.startReusableNode()
            // A first composition creates the node with ComposeUiNode.Constructor, while
            // recomposition reuses the existing one.
            if (p1.inserting)
                p1.createNode(constructor)
            else
                p1.useNode()
            ComposeNodeUtils.update(p1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeNodeUtils.update(p1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged hash triggers no apply.
            if (p1.inserting || p1.rememberedValue() != keyHash)
                run { p1.updateRememberedValue(keyHash); p1.apply(keyHash, setKeyHash) }
            // The materialized screen modifier is set last, after the measure policy and locals.
            ComposeNodeUtils.update(p1, materialized, ComposeUiNode.SetModifier)
            // Both texts fill the width and centre their lines: the title in headline style with
            // primary text colour, the description in body style with secondary text colour.
            val title = Strings.string(p1, 2131951690)
            val titleStyle = ThemeAccessors.typography(p1).headline
            val titleColor = ThemeAccessors.colors(p1).primaryText()
            val align = TextAlign.Center.value
            TextComposables.text(
                title, base.fillMaxWidth(1.0f), titleColor, TextAlign(
                    align
                ), 0, false, 0, 0, null, titleStyle, p1, 48, 496
            )
            val description = Strings.string(p1, 2131951689)
            val descriptionStyle = ThemeAccessors.typography(p1).body
            val descriptionColor = ThemeAccessors.colors(p1).secondaryText()
            TextComposables.text(
                description, base.fillMaxWidth(1.0f), descriptionColor, TextAlign(
                    align
                ), 0, false, 0, 0, null, descriptionStyle, p1, 48, 496
            )
            // Adds an extra gap before the button on top of itemSpacing.
            SpacerComposables.spacer(
                p1,
                base.height(ThemeAccessors.spacing(p1).sectionSpacing)
            )
            val buttonModifier = base.fillMaxWidth(1.0f)
            // Resolved through the composer-taking overload, because this body is not a
            // @Composable function.
            val buttonStyle = ButtonStyle.primary(p1)
            val buttonLabel = Strings.string(p1, 2131951687)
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
            ActionComposables.secondaryAction(onDismiss, p1, 0)
            // Closes the column opened at startReusableNode. The texts, spacer, button and action
            // are its children.
            p1.endNode()
        }
    }
}
