package app.input;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion instance of {@link InputMode}. Declares no members of its own: the mode codes are
 * InputMode's constants.
 */
public final class InputModeCompanion {
    public InputModeCompanion(DefaultConstructorMarker marker) {}
}
