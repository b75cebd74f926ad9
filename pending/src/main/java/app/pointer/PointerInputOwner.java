/*
 * Each owner creates its own CancelEventNode bound to itself, and the shared isPointerDown flag is
 * read and reset by that node and set by OwnerPressedSetter.
 */
package app.pointer;

import org.jetbrains.annotations.NotNull;

public final class PointerInputOwner implements PointerInputModifier {

    @NotNull
    private final PointerInputNode cancelNode = new CancelEventNode(this);
    public PointerInputFilter pointerInputFilter;
    public OwnerPressedSetter pointerEventStream;
    public boolean isPointerDown;

    public final PointerInputNode getCancelNode() {
        return this.cancelNode;
    }
}
