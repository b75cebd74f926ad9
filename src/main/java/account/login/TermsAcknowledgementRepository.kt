package account.login

import app.auth4.RefreshableSession
import app.network2.HttpClientHolder
import ioc.CoreIoC

/**
 * Whether a user (LoginController passes the user id as token) still has to accept the terms
 * before the login completes. No source records outstanding terms, so the flag is off.
 *
 * Built by the session component (ProviderFactory2 kind 4) on the locator and the session HTTP
 * client holder.
 */
class TermsAcknowledgementRepository(val coreIoC: CoreIoC, val retrofitFactory: HttpClientHolder) {
    suspend operator fun invoke(token: String, session: RefreshableSession): Boolean = false
}
