package app.account.pages;

import app.account2.DestinationRoute;

/**
 * The legacy account-authentication page: the login page, which account.login.WebViewSessionLoader
 * opens with an existing session's tokens (its one instance is DestinationRoute.AuthenticateAccountLegacy, with the login page's path,
 * label and AuthMode.BACK, as LoginRoute.LOGIN).
 */
public final class AuthenticateAccountLegacyRoute extends DestinationRoute {

    public AuthenticateAccountLegacyRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
