/*
 * An abstract class whose only member is a Companion instance created at class initialization.
 */
package app.evreren;

import org.jetbrains.annotations.NotNull;

public abstract class EvreRenConfig {
    
    @NotNull
    public static final EvreRenConfigCompanion Companion;
    
    static {
        Companion = new EvreRenConfigCompanion();
    }
}
