package ui.graphics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion instance of {@link OutlineModes}. Declares no members of its own: the modes are
 * OutlineModes' constants.
 */
public final class OutlineModesCompanion {
    public OutlineModesCompanion(DefaultConstructorMarker marker) {}
}
