/*
 * Top-up route whose path encodes the amount to add and the balance required as query parameters.
 * Unlike the fixed singleton routes, two instances are equal only when both floats compare equal,
 * and the hash is built from both values.
 */
package app.account2;

public final class TopUpFundsRoute extends DestinationRoute implements RouteMarker {
    public final float topUpAmount;
    public final float balanceRequired;

    public TopUpFundsRoute(float topUpAmount, float balanceRequired) {
        // The floats use Java float formatting, so 20f and 5.5f give
        // ?topUpAmount=20.0&balanceRequired=5.5. The argument stays null because resolveArgument
        // returns the balance instead.
        super("/account/deposit/reload-balance?topUpAmount=" + topUpAmount + "&balanceRequired=" + balanceRequired, 2131953134, null);
        this.topUpAmount = topUpAmount;
        this.balanceRequired = balanceRequired;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopUpFundsRoute)) {
            return false;
        }
        TopUpFundsRoute topUpFundsRoute = (TopUpFundsRoute) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        return Float.compare(this.topUpAmount, topUpFundsRoute.topUpAmount) == 0 && Float.compare(this.balanceRequired, topUpFundsRoute.balanceRequired) == 0;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.topUpAmount);
        // Order matters: the hash is 31 times the top-up hash plus the required-balance hash, so
        // swapping the two values changes it.
        return Float.hashCode(this.balanceRequired) + (i * 31);
    }

    @Override
    public final String toString() {
        float f = this.topUpAmount;
        float f2 = this.balanceRequired;
        StringBuilder sb = new StringBuilder("TopUpFunds(topUpAmount=");
        sb.append(f);
        sb.append(", balanceRequired=");
        sb.append(f2);
        sb.append(")");
        return sb.toString();
    }
}
