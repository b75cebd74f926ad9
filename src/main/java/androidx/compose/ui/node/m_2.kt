/*
 * Holds references to the companion's own lambdas rather than reimplementing them, so layout
 * callers create and configure nodes exactly as Compose does; every field is assigned once, when
 * the object initializes.
 */
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** ComposeUiNode.Companion's node constructor and setters under the shrunk name that the layout callers use. */
internal object m_2 {
    /**
     * Yields a new node on each call; the setters below then take that node as their receiver.
     */
    @JvmField val b: () -> ComposeUiNode = ComposeUiNode.Constructor

    @JvmField val c: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    @JvmField val d: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField val e: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy

    /**
     * The opt-in is needed only for SetCompositeKeyHash, so it is limited to this field.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmField val f: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
}
