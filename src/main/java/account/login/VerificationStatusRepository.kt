package account.login

import app.auth4.RefreshableSession
import app.auth4.VerificationStatusDocument
import app.network2.HttpClientHolder
import app.verification.VerificationApi
import ioc.CoreIoC
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Whether a user (LoginController passes the user id as token) still has to verify the account
 * before the login completes: the user's verification statuses from the core API
 * ([VerificationApi]), read as {"verification_statuses":[{"verification_status", "verification_type"}]};
 * one whose status is not VERIFIED is outstanding (the body's shape and values are a guess, see the README).
 * A non-2xx answer or one without statuses leaves nothing outstanding.
 *
 * Built by the session component (ProviderFactory2 kind 5) on the locator and the session HTTP
 * client holder.
 */
class VerificationStatusRepository(val coreIoC: CoreIoC, val retrofitFactory: HttpClientHolder) {
    suspend operator fun invoke(token: String, session: RefreshableSession): Boolean {
        val identities = retrofitFactory.apiIdentities.value
        val api = Retrofit.Builder().client(retrofitFactory.httpClient.get()).baseUrl(identities.baseUrl()).build()
            .create(VerificationApi::class.java)
        val body = api.fetchVerificationStatuses(session.token, token, identities.product(null).getOrNull(), identities.location())
            .body()?.string() ?: return false
        val statuses = JSONObject(body).optJSONArray("verification_statuses") ?: return false
        return (0 until statuses.length()).map { statuses.getJSONObject(it) }
            .map { VerificationStatusDocument(it.optString("verification_status"), it.optString("verification_type")) }
            .any { it.verificationStatus != "VERIFIED" }
    }
}
