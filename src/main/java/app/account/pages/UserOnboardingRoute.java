/*
 * Declares the /user-onboarding destination with AuthMode.BACK as its action.
 */
package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class UserOnboardingRoute extends DestinationRoute {

    /**
     * It uses the same label resource value as LOGIN. ACCEPT_TERMS sits under this path but uses
     * RELOAD.
     */
    public static final UserOnboardingRoute USER_ONBOARDING = new UserOnboardingRoute("/user-onboarding", 2131951674, AuthMode.BACK);

    public UserOnboardingRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
