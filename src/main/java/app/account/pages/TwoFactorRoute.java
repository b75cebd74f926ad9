/*
 * Declares the /account/two-factor-authentication destination with AuthMode.RELOAD as its action,
 * built through DestinationRoute's three-argument constructor.
 */
package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class TwoFactorRoute extends DestinationRoute {

    public static final TwoFactorRoute TWO_FACTOR = new TwoFactorRoute("/account/two-factor-authentication", 2131951673, AuthMode.RELOAD);

    public TwoFactorRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
