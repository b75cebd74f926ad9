package app.account.pages;

import app.account2.DestinationRoute;

import webview2.NavAction;

public final class SupportRoute extends DestinationRoute {

    /**
     * The only route here passing NavAction.STOP as its action.
     */
    public static final SupportRoute SUPPORT = new SupportRoute("/support", 2131951678, NavAction.STOP);

    public SupportRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
