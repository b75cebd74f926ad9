/*
 * Declares the single /join destination, passing AuthMode.BACK as its action to DestinationRoute.
 */
package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class JoinRoute extends DestinationRoute {

    public static final JoinRoute JOIN = new JoinRoute("/join", 2131951675, AuthMode.BACK);

    public JoinRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
