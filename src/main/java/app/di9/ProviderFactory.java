/*
 * Holds a single ProviderFactoryCompanion that is created once at class initialization.
 */
package app.di9;

import org.jetbrains.annotations.NotNull;

public final class ProviderFactory {
    @NotNull
    public static final ProviderFactoryCompanion Companion;
    
    static {
        Companion = new ProviderFactoryCompanion();
    }
}
