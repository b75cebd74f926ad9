package account.login

import app.account.pages.SessionFlows
import app.webview.plugins.Capability

/**
 * The capability under which the onboarding page hands back its session (the account-session
 * topic's "new" method, SessionFlows.flowNew); WebViewSessionLoader gives it SessionModalCallback.
 */
val sessionCapability: Capability
    get() = SessionFlows.flowNew.value as Capability
