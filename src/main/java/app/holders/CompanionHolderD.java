/*
 * Holds one SessionDeleter instance, created at class load, as Companion.
 */
package app.holders;

import org.jetbrains.annotations.NotNull;

public final class CompanionHolderD {
    @NotNull
    public static final SessionDeleter Companion = new SessionDeleter();
}
