package app.dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

/**
 * Notifies the drop target of every attached node that the session ended and clears it.
 */
class DragSessionEndTraversal(
    val event: DragAndDropEvent
) : Function1<DragAndDropNode, TraverseDescendantsAction> {
    override fun invoke(child: DragAndDropNode): TraverseDescendantsAction {
        // When j1() of V() is false, the whole subtree is skipped and its targets get no end
        // notification.
        if (!child.V().j1()) {
            return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        // The target is notified before both references are cleared, so the next session start
        // finds q null.
        child.q?.Y0(event)
        child.q = null
        child.p = null
        return TraverseDescendantsAction.ContinueTraversal
    }
}
