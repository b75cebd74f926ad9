package app.dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.q_2
import androidx.compose.ui.platform.L1_2
import Af.GeometryUtils
import kotlin.jvm.internal.Ref

class DragTargetLocator(
    val result: Ref.ObjectRef<TraversableNode?>,
    val rootNode: DragAndDropNode,
    val dragEvent: DragAndDropEvent
) : Function1<TraversableNode, TraverseDescendantsAction> {
    override fun invoke(child: TraversableNode): TraverseDescendantsAction {
        // This cast assumes the traversal yields only DragAndDropNode; anything else throws
        // ClassCastException.
        val node = child as DragAndDropNode
        if ((q_2.g(rootNode).dragAndDropManager as L1_2).c(node).not()) {
            // Not a candidate if it is not interested in the DragAndDropEvent
            return TraverseDescendantsAction.ContinueTraversal
        }

        // The drag position is in the event's coordinates and is tested against the node's bounds.
        if (!DropTargetBounds.contains(node, GeometryUtils.offset(dragEvent.a().x, dragEvent.a().y))) {
            // Not a candidate if the drag position is outside the bounds of the node
            return TraverseDescendantsAction.ContinueTraversal
        }

        // stop tree traversal after we find a drop target
        result.element = child
        // Only the first match in traversal order is kept, and later overlapping nodes are never
        // checked. If nothing matches, result keeps its previous value.
        return TraverseDescendantsAction.CancelTraversal
    }
}
