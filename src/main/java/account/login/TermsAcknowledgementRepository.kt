package account.login

import app.auth4.RefreshableSession

/**
 * Whether a user (LoginController passes the user id as token) still has to accept the terms
 * before the login completes. No source records outstanding terms, so the flag is off.
 */
class TermsAcknowledgementRepository {
    suspend operator fun invoke(token: String, session: RefreshableSession): Boolean = false
}
