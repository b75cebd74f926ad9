/*
 * Defines the withdrawal route singleton at /withdrawals, tagged with RouteMarker. Every
 * WithdrawRoute equals every other and shares one constant hash. DeepLinkInitAction registers the
 * same path as a deep link.
 */
package app.account2;

import kotlin.Unit;

public final class WithdrawRoute extends DestinationRoute implements RouteMarker {

    public static final WithdrawRoute WITHDRAW = new WithdrawRoute("/withdrawals", 2131953136, Unit.INSTANCE);

    public WithdrawRoute(String path, int titleRes, Object argument) {
        super(path, titleRes, argument);
    }

    // Stateless route: every instance is equal
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithdrawRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 730104956;
    }

    @Override
    public final String toString() {
        return "Withdraw";
    }
}
