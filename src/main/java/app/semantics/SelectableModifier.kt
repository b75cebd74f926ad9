package app.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Semantics modifiers called with their arguments in order, as the account menu's composables call them. */
object SelectableModifier {
    /** [modifier] with the semantics that [properties] sets, merged with its children's if [mergeDescendants]. */
    fun semantics(
        modifier: Modifier,
        mergeDescendants: Boolean,
        properties: (SemanticsPropertyReceiver) -> Any?,
    ): Modifier = modifier.semantics(mergeDescendants) { properties(this) }
}
