/*
 * Holds one shared DefaultsCompanion instance, created when the class initializes.
 */
package app.diagnostics;

import org.jetbrains.annotations.NotNull;

public abstract class SharedDefaults {
    @NotNull
    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
