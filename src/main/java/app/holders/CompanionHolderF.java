/*
 * Holds one CallbackRequest instance, created at class load, as Companion.
 */
package app.holders;

import org.jetbrains.annotations.NotNull;

public final class CompanionHolderF {
    @NotNull
    public static final CallbackRequest Companion = new CallbackRequest();
}
