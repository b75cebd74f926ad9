/*
 * Defines the home route singleton at /account. Every HomeRoute equals every other and all share
 * one constant hash, so resolveArgument matches it by type alone and returns Unit.
 */
package app.account2;

import kotlin.Unit;

public final class HomeRoute extends DestinationRoute {

    public static final HomeRoute HOME = new HomeRoute("/account", 2131953131, Unit.INSTANCE);

    public HomeRoute(String path, int titleRes, Object argument) {
        super(path, titleRes, argument);
    }

    // Stateless route: every instance is equal
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -565512367;
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
