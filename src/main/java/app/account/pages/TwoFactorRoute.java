package app.account.pages;

import app.account2.DestinationRoute;

import webview2.NavAction;

public final class TwoFactorRoute extends DestinationRoute {

    /**
     * Uses RELOAD like ACCOUNT_SETTINGS_WEBVIEW; its label resource id differs from every other
     * route here.
     */
    public static final TwoFactorRoute TWO_FACTOR = new TwoFactorRoute("/account/two-factor-authentication", 2131951673, NavAction.RELOAD);

    public TwoFactorRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
