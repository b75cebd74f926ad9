/*
 * Runs once per node in a descendant traversal at the start of a session. It stores in each node's
 * q the target that C1 produces for the event, and records in a shared BooleanRef whether any
 * target came back. DragSessionEndTraversal later sets q back to null, which is the state this
 * pass expects on entry.
 */
package app.dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.q_2
import androidx.compose.ui.platform.L1_2
import errors.Failures
import kotlin.jvm.internal.Ref

/**
 * Asks every attached node for its drop target at the start of a drag and drop session
 * and records whether any node is interested.
 */
class DragSessionStartTraversal(
    val dragEvent: DragAndDropEvent,
    val rootNode: DragAndDropNode,
    val anyInterested: Ref.BooleanRef
) : Function1<DragAndDropNode, TraverseDescendantsAction> {
    override fun invoke(node: DragAndDropNode): TraverseDescendantsAction {
        // A node where j1() is false is skipped with its whole subtree, but its siblings are still
        // visited.
        if (!node.j1()) {
            return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        // A leftover target means the previous session never reached the end traversal, so this is
        // reported instead of silently overwritten.
        if (node.q != null) {
            Failures.fail(
                "DragAndDropTarget self reference must be null at the start of a drag" +
                        " and drop session"
            )
        }
        val target = DragAndDropNode.C1(node).invoke(dragEvent) as DragAndDropTarget?
        node.q = target
        val interested = target != null
        // Only nodes that returned a target are handed to the manager's d.
        if (interested) {
            (q_2.g(rootNode).dragAndDropManager as L1_2).d(node)
        }
        // The result is OR-ed across nodes, so one interested node keeps the flag true for the
        // rest of the traversal.
        anyInterested.element = anyInterested.element || interested
        return TraverseDescendantsAction.ContinueTraversal
    }
}
