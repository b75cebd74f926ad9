package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class SupportRoute extends DestinationRoute {

    /**
     * The only route here passing AuthMode.STOP as its action.
     */
    public static final SupportRoute SUPPORT = new SupportRoute("/support", 2131951678, AuthMode.STOP);

    public SupportRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
