/*
 * Base for pointer handlers, where subclasses implement onCancel and onPointerEvent, and
 * CancelEventNode needs the public coordinates set before it dispatches.
 */
package app.pointer;

import androidx.compose.ui.node.NodeCoordinator;

public abstract class PointerInputNode {
    public NodeCoordinator coordinates;

    public PointerInputNode() {
    }

    public abstract void onCancel();

    public abstract void onPointerEvent(CoreConfigLoader pointerInputEvent, PointerEventPass pass);

    /**
     * The int argument is ignored.
     */
    public PointerInputNode(int i) {
    }
}
