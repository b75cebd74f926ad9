package ui.graphics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion instance of {@link LayerView}. Declares no members of its own.
 */
public final class LayerViewCompanion {
    public LayerViewCompanion(DefaultConstructorMarker marker) {}
}
