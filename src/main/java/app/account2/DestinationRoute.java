/*
 * Base for account pages. Each route carries a path, a title resource id and an argument.
 * resolveArgument picks the value a route hands on: it matches the fixed singleton routes through
 * equals and the top-up route by type.
 */
package app.account2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

public abstract class DestinationRoute {

    public final String path;
    public final int titleRes;

    /**
     * The fixed routes pass Unit here; TopUpFundsRoute passes null.
     */
    public final Object argument;

    /** The legacy account-authentication route (the login page) that WebViewSessionLoader presents. */
    public static final DestinationRoute AuthenticateAccountLegacy = new app.account.pages.AuthenticateAccountLegacyRoute("/login", 2131951674, app.core.AuthMode.BACK);

    public DestinationRoute(String path, int titleRes, Object argument) {
        this.path = path;
        this.titleRes = titleRes;
        this.argument = argument;
    }

    /**
     * Returns Unit for the six fixed routes and the given balance, which may be null, for any
     * TopUpFundsRoute; for example, a top-up route given 12.5f yields 12.5f.
     */
    public Object resolveArgument(Float balance) {
        if (equals(DepositRoute.DEPOSIT)) {
            return Unit.INSTANCE;
        }
        if (equals(WithdrawRoute.WITHDRAW)) {
            return Unit.INSTANCE;
        }
        if (equals(TaxInfoRoute.TAX_INFO)) {
            return Unit.INSTANCE;
        }
        if (equals(TransactionsRoute.TRANSACTIONS)) {
            return Unit.INSTANCE;
        }
        if (equals(ActivityRoute.ACTIVITY)) {
            return Unit.INSTANCE;
        }
        if (equals(HomeRoute.HOME)) {
            return Unit.INSTANCE;
        }
        if (this instanceof TopUpFundsRoute) {
            return balance;
        }
        // A route that matches none of the checks above throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
