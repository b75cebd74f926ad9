/*
 * Holds one ImageWrapper instance, created at class load, as Companion.
 */
package app.holders;

import org.jetbrains.annotations.NotNull;

public final class CompanionHolderB {
    @NotNull
    public static final ImageWrapper Companion = new ImageWrapper();
}
