/*
 * Exposes one shared ImageWrapper instance as the non-null static Companion constant.
 */
package app.holder;

import org.jetbrains.annotations.NotNull;

public final class ThemeHolder {
    @NotNull
    public static final ImageWrapper Companion = new ImageWrapper();
}
