package account.login

import app.auth4.RefreshableSession

/**
 * Whether a user (LoginController passes the user id as token) still has to verify the account
 * before the login completes. No source records outstanding verifications, so the flag is off.
 */
class VerificationStatusRepository {
    suspend operator fun invoke(token: String, session: RefreshableSession): Boolean = false
}
