/*
 * Defines the tax-information route singleton at /account/tax-information. Every TaxInfoRoute
 * equals every other and shares one constant hash, so resolveArgument matches it by type alone and
 * returns Unit.
 */
package app.account2;

import kotlin.Unit;

public final class TaxInfoRoute extends DestinationRoute {

    public static final TaxInfoRoute TAX_INFO = new TaxInfoRoute("/account/tax-information", 2131953132, Unit.INSTANCE);

    public TaxInfoRoute(String path, int titleRes, Object argument) {
        super(path, titleRes, argument);
    }

    // Stateless route: every instance is equal
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaxInfoRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -648455353;
    }

    @Override
    public final String toString() {
        return "TaxInfo";
    }
}
