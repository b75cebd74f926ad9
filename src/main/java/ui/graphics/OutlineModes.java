/*
 * Holds two integer constants, MODE_FIRST = 1 and MODE_SECOND = 2, plus a Companion instance.
 */
package ui.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class OutlineModes {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    @NotNull
    public static final OutlineModesCompanion Companion = new OutlineModesCompanion(null);
}
