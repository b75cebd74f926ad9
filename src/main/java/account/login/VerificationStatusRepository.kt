package account.login

import app.auth4.RefreshableSession
import app.network2.HttpClientHolder
import ioc.CoreIoC

/**
 * Whether a user (LoginController passes the user id as token) still has to verify the account
 * before the login completes. No source records outstanding verifications, so the flag is off.
 *
 * Built by the session component (ProviderFactory2 kind 5) on the locator and the session HTTP
 * client holder.
 */
class VerificationStatusRepository(val coreIoC: CoreIoC, val retrofitFactory: HttpClientHolder) {
    suspend operator fun invoke(token: String, session: RefreshableSession): Boolean = false
}
