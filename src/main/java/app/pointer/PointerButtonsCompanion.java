package app.pointer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion instance of {@link PointerButtons}. Declares no members of its own: the button
 * codes are PointerButtons' constants.
 */
public final class PointerButtonsCompanion {
    public PointerButtonsCompanion(DefaultConstructorMarker marker) {}
}
