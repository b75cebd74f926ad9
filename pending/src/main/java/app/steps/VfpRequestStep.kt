/*
 * Sends the token from a TokenHolder as the "vfp" parameter through the client's getJson call. It
 * returns the reply as a success, or any thrown exception as a failure.
 */
package app.steps

import app.async.AsyncResult
import app.auth2.AuthState
import app.auth2.TokenHolder
import app.flow.ProcessStep
import app.util.ApiClient

class VfpRequestStep(
    private val client: ApiClient
) : ProcessStep {
    var extraParams: Map<String, String>? = null

    override fun run(input: Any, state: AuthState): AsyncResult {
        // As in RedirectStep, an input of the wrong type throws here, before the try.
        val holder = input as TokenHolder
        try {
            val token = holder.token
            val safeToken = token ?: ""
            val tokenMap = mapOf("vfp" to safeToken)
            val response = client.getJson(
                environment,
                extraParams,
                tokenMap
            )

            // Unlike RedirectStep, this does not check the reply for error fields before reporting
            // success.
            return AsyncResult.success(
                response
            )
        } catch (e: Exception) {
            return AsyncResult.failure(e)
        }
    }

    companion object {
        val lazyInstance: Lazy<Any> = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            StepFactory.VFP_STEP
        )
    }
}
