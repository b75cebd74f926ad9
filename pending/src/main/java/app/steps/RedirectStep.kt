/*
 * Calls the start endpoint with the device IP and a return URL, and yields the redirect target URL
 * from the reply as an async result. A thrown call, a reply that carries error fields or a reply
 * without the target field all end as failure results.
 */
package app.steps

import app.async.AsyncResult
import environment.AuthStep
import app.auth2.AuthState
import app.auth2.RequestHolder
import app.flow.RedirectHandler
import app.util.ApiClient
import org.json.JSONObject

class RedirectStep(
    private val client: ApiClient
) : RedirectHandler {
    var extraParams: Map<String, String>? = null


    override fun run(input: Any, state: AuthState): AsyncResult {
        // The cast is outside the try, so input of another type throws instead of returning a
        // failure.
        val requestHolder: RequestHolder = input as RequestHolder
        try {
            val env = environment
            val prefix = env.getUrlSuffix()
            var finalTargetUrl = env.getScheme() + "://" +
                    env.getHost() + "/" + AuthStep.End.path
            if(prefix != null) {
                finalTargetUrl += prefix
            }
            val deviceIp = requestHolder.request.ip
            val payload = mapOf(
                "deviceIp" to deviceIp,
                "finalTargetUrl" to finalTargetUrl
            )
            val response: JSONObject = client.postJson(
                env,
                AuthStep.Start,
                payload,
                extraParams
            )
            // Any error field in the response means the start call failed
            return if (response.has("error") || response.has("errors")) {
                AsyncResult.failure(Exception(response.toString()))
            } else {
                // If redirectTargetUrl is missing, this throws and the catch below turns it into a
                // failure.
                AsyncResult.success(response.getString("redirectTargetUrl"))
            }
        } catch (e: Exception) {
            return AsyncResult.failure(e)
        }

    }

    companion object {
        val lazyInstance = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            StepFactory.REDIRECT_STEP
        )
    }
}
