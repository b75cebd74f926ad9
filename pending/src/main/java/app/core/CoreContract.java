/*
 * Extends CoreHolder and exposes the CoreInstances singleton as its Companion constant.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public interface CoreContract extends CoreHolder {
    @NotNull
    public static final CoreInstances Companion = CoreInstances.INSTANCE;
}
