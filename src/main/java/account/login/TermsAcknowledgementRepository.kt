package account.login

import app.auth4.RefreshableSession
import app.auth4.TermsAndConditions
import app.jurisdiction.JurisdictionApi
import app.network2.HttpClientHolder
import ioc.CoreIoC
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Whether a user (LoginController passes the user id as token) still has to accept the terms
 * before the login completes: the user's jurisdiction for the product from the core API
 * ([JurisdictionApi], the jurisdiction being the product's region), read as
 * {"terms_and_conditions":{"last_accepted_version", "latest_version"}}; the terms are outstanding
 * when the last accepted version is not the latest (the body's shape is a guess, see the README).
 * Without a region or product, or with a non-2xx answer or no terms in it, nothing is outstanding.
 *
 * Built by the session component (ProviderFactory2 kind 4) on the locator and the session HTTP
 * client holder.
 */
class TermsAcknowledgementRepository(val coreIoC: CoreIoC, val retrofitFactory: HttpClientHolder) {
    suspend operator fun invoke(token: String, session: RefreshableSession): Boolean {
        val identities = retrofitFactory.apiIdentities.value
        val jurisdiction = identities.location() ?: return false
        val product = identities.product(null).getOrNull() ?: return false
        val api = Retrofit.Builder().client(retrofitFactory.httpClient.get()).baseUrl(identities.baseUrl()).build()
            .create(JurisdictionApi::class.java)
        val body = api.getJurisdiction(token, jurisdiction, product, session.token).body()?.string() ?: return false
        val terms = JSONObject(body).optJSONObject("terms_and_conditions") ?: return false
        val versions = TermsAndConditions(terms.opt("last_accepted_version") as? String, terms.opt("latest_version") as? String ?: return false)
        return versions.lastAcceptedVersion != versions.latestVersion
    }
}
