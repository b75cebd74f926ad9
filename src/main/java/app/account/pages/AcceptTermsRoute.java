/*
 * Declares the single accept-terms destination, a path under /user-onboarding that passes
 * AuthMode.RELOAD to DestinationRoute.
 */
package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class AcceptTermsRoute extends DestinationRoute {

    public static final AcceptTermsRoute ACCEPT_TERMS = new AcceptTermsRoute("/user-onboarding/accept-terms", 2131951680, AuthMode.RELOAD);

    public AcceptTermsRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
