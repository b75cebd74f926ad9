/*
 * Declares the single /login destination, using AuthMode.BACK as its action.
 */
package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class LoginRoute extends DestinationRoute {

    /**
     * It shares its label resource value with USER_ONBOARDING.
     */
    public static final LoginRoute LOGIN = new LoginRoute("/login", 2131951674, AuthMode.BACK);

    public LoginRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
