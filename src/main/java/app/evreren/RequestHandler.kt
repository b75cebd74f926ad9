/*
 * Wraps EvreRen calls for a single `appId`. `fetchHeaders` registers the outgoing URL and returns
 * the SDK's headers, and `getToken` returns the vid. `handleFailedRequest` gives a blocked
 * response body to the SDK and suspends until the challenge callback reports a result. Each step
 * is recorded through `logEvent`, which emits a `ModuleEvent` on the dispatcher and also posts
 * through `LogEventUseCase`.
 */
package app.evreren

import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import dispatch.EventDispatcher
import java.net.URL
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pxapi.ChallengeResult
import pxapi.ModuleEvent

internal class RequestHandler(
    val cookiesPlugin: WebViewInteractionConfig,
    val wrapper: LogEventHost,
    private val eventLogger: EventDispatcher,
    private val scope: CoroutineScope,
    val logEventUseCase: LogEventUseCase
) : PxRequestHandler {
    var appId = ""

    override fun fetchHeaders(url: String): Map<String, String> {
        EvreRen.registerOutgoingUrlRequest(url, appId)
        val urlTrimmed = try {
            val x = URL(url)
            x.protocol + "://" + x.host + x.path
        } catch (th: Throwable) {
            url.split("?").first()
        }
        val headers = EvreRen.headersForURLRequest(appId) as MutableMap<String, String>
        // Masking is done on a copy, so the returned map still carries the real X-PX-AUTHORIZATION
        // value.
        val headersCopy = headers.toMutableMap()
        // Mask the authorization header before it is logged
        if (headersCopy["X-PX-AUTHORIZATION"] != null) {
            headersCopy["X-PX-AUTHORIZATION"] = "***"
        }
        logEvent(
            "get-request-headers", mapOf(
                "url" to urlTrimmed,
                "headers" to headersCopy.toString()
            )
        )
        return headers
    }

    override fun getToken(): String {
        // A null vid is returned as an empty string.
        return EvreRen.vid(appId) ?: ""
    }

    override suspend fun handleFailedRequest(
        statusCode: Int,
        responseBody: String
    ): ChallengeResult {
        logEvent(
            "handle-failed-request", mapOf(
                "statusCode" to statusCode.toString(),
                "responseBody" to responseBody
            )
        )

        val deferred = CompletableDeferred<ChallengeResult>()

        // The SDK calls this when the challenge ends: SOLVED gives fresh EvreRen headers for the
        // retry, and any other result gives Blocked.
        val complete = { result: EvreRenChallengeResult ->
            deferred.complete(if (result == EvreRenChallengeResult.SOLVED) ChallengeResult.HeadersResult(EvreRen.headersForURLRequest(appId)) else ChallengeResult.Blocked); Unit
        }

        val handleResponse = EvreRen.handleResponse(
            responseBody,
            appId,
            complete
        )

        // When `handleResponse` is false, Blocked is returned at once without awaiting the
        // deferred.
        if (!handleResponse) {
            logEventUseCase.log(
                "captcha-requested-failure", mapOf(
                    "msg" to "handleResponse is null -> No challenge"
                )
            )
            return ChallengeResult.Blocked
        }

        logEventUseCase.log("captcha-requested")
        eventLogger.emit(ModuleEvent("captcha-requested"))
        // Suspends until `complete` runs, with the captcha-requested and captcha-closed
        // `ModuleEvent`s marking the start and end of the wait.
        val result = deferred.await()
        eventLogger.emit(ModuleEvent("captcha-closed"))
        return result
    }

    fun logEvent(event: String, params: Map<String, String>?) {
        // The emit runs in a coroutine on `scope`, so this non-suspending method returns without
        // waiting for it, while the `LogEventUseCase` post happens right away.
        scope.launch {
            eventLogger.emit(ModuleEvent(event, params))
        }
        logEventUseCase.log(event, params)
    }
}
