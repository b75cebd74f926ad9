/*
 * Defines the deposit route singleton at /account/deposit, also tagged with RouteMarker. Every
 * DepositRoute equals every other and shares one constant hash, so resolveArgument maps it to
 * Unit. DeepLinkInitAction registers the same path as a deep link.
 */
package app.account2;

import kotlin.Unit;

public final class DepositRoute extends DestinationRoute implements RouteMarker {

    public static final DepositRoute DEPOSIT = new DepositRoute("/account/deposit", 2131953130, Unit.INSTANCE);

    public DepositRoute(String path, int titleRes, Object argument) {
        super(path, titleRes, argument);
    }

    // Stateless route: every instance is equal
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DepositRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1855346964;
    }

    @Override
    public final String toString() {
        return "Deposit";
    }
}
