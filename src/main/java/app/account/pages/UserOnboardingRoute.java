package app.account.pages;

import app.account2.DestinationRoute;

import webview2.NavAction;

public final class UserOnboardingRoute extends DestinationRoute {

    /**
     * Same label resource as LOGIN but a different path; the accept-terms subpath is a separate
     * route.
     */
    public static final UserOnboardingRoute USER_ONBOARDING = new UserOnboardingRoute("/user-onboarding", 2131951674, NavAction.BACK);

    public UserOnboardingRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
