/*
 * Declares the /verification destination, passing AuthMode.RELOAD as its action through
 * DestinationRoute's constructor.
 */
package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class VerificationRoute extends DestinationRoute {

    public static final VerificationRoute VERIFICATION = new VerificationRoute("/verification", 2131951685, AuthMode.RELOAD);

    public VerificationRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
