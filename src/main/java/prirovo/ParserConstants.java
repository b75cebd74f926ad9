/*
 * Holds only a single ParserConstantsCompanion instance, created when the class loads.
 */
package prirovo;

import org.jetbrains.annotations.NotNull;

public final class ParserConstants {
    @NotNull
    public static final ParserConstantsCompanion Companion = new ParserConstantsCompanion();
}
