/*
 * Defines the route singleton for the activity statement at /account/activity-statement. Every
 * ActivityRoute equals every other and shares one constant hash, so
 * DestinationRoute.resolveArgument matches it by type alone and returns Unit.
 */
package app.account2;

import kotlin.Unit;

public final class ActivityRoute extends DestinationRoute {

    public static final ActivityRoute ACTIVITY = new ActivityRoute("/account/activity-statement", 2131953129, Unit.INSTANCE);

    public ActivityRoute(String path, int titleRes, Object argument) {
        super(path, titleRes, argument);
    }

    // Stateless route: every instance is equal
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 14380161;
    }

    @Override
    public final String toString() {
        return "Activity";
    }
}
