/*
 * Defines the transactions route singleton at /account/transactions. Every TransactionsRoute
 * equals every other and shares one constant hash, so resolveArgument matches it by type alone and
 * returns Unit.
 */
package app.account2;

import kotlin.Unit;

public final class TransactionsRoute extends DestinationRoute {

    public static final TransactionsRoute TRANSACTIONS = new TransactionsRoute("/account/transactions", 2131953135, Unit.INSTANCE);

    public TransactionsRoute(String path, int titleRes, Object argument) {
        super(path, titleRes, argument);
    }

    // Stateless route: every instance is equal
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 669710791;
    }

    @Override
    public final String toString() {
        return "Transactions";
    }
}
