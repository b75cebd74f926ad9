/*
 * Holds only a single JsonConstantsCompanion instance, created when the class loads.
 */
package prirovo;

import org.jetbrains.annotations.NotNull;

public final class JsonConstants {
    @NotNull
    public static final JsonConstantsCompanion Companion = new JsonConstantsCompanion();
}
