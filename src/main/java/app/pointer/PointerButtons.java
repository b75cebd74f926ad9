/*
 * Holds button codes 1 to 4 and a companion; PointerInputHandler compares a change's j() with
 * PRIMARY to pick its hit-test flag.
 */
package app.pointer;

import org.jetbrains.annotations.NotNull;

public abstract class PointerButtons {
    @NotNull
    public static final PointerButtonsCompanion Companion = new PointerButtonsCompanion(null);
    public static final int PRIMARY = 1;
    public static final int SECONDARY = 2;
    public static final int TERTIARY = 3;
    public static final int QUATERNARY = 4;
}
