/*
 * A stateless class with no members other than the shared INSTANCE.
 */
package app.ui4;

import org.jetbrains.annotations.NotNull;

public final class Placeholders {
    @NotNull
    public static final Placeholders INSTANCE = new Placeholders();
}
