package app.account.pages;

import app.account2.DestinationRoute;

import app.core.AuthMode;

public final class AccountSettingsWebviewRoute extends DestinationRoute {

    /**
     * Path sits under /account, like TWO_FACTOR; both pass AuthMode.RELOAD as the action.
     */
    public static final AccountSettingsWebviewRoute ACCOUNT_SETTINGS_WEBVIEW = new AccountSettingsWebviewRoute("/account/settings/webview", 2131951677, AuthMode.RELOAD);

    public AccountSettingsWebviewRoute(String path, int labelRes, Object action) {
        super(path, labelRes, action);
    }
}
