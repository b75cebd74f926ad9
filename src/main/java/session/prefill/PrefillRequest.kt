/*
 * Posts the prefill step of the auth flow as JSON through a shared API client, with the phone
 * number and the ssn value under last4, plus any custom options.
 */
package session.prefill

import app.util.ApiClient
import environment.AuthStep
import org.json.JSONObject
import java.net.URISyntaxException
import org.json.JSONException

class PrefillRequest(session: ApiClient) {

    private val session: ApiClient = session

    @Throws(URISyntaxException::class, JSONException::class)
    fun buildPrefill(
        phoneNumber: String,
        ssn: String,
        customOptions: Map<String, String>?,
    ): JSONObject {
        return session.postJson(
            ApiDefaults.authFlow,
            AuthStep.Prefill,
            mapOf("phoneNumber" to phoneNumber, "last4" to ssn),
            customOptions
        )
    }

    companion object {
        /**
         * One instance is built on first access, and synchronized initialization makes concurrent
         * first reads share it.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrefillRequest(ApiClient.lazyInstance.value)
        }
    }
}
