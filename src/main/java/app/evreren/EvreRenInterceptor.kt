/*
 * An OkHttp interceptor that adds EvreRen headers to each request and handles 403 responses. It
 * blocks the calling thread to get the handler from `PxInitializer` and copies the headers from
 * `fetchHeaders` onto the request. On a 403 it passes the body to `handleFailedRequest`. A
 * `HeadersResult` leads to one retry with the new headers, and any other result returns a still
 * readable copy of the 403 response.
 */
package app.evreren

import ioc.ServiceRegistry
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import pxapi.ChallengeResult
import app.evreren.PxInitializer as ProfileResolver

class EvreRenInterceptor(
    private val cache: ProfileResolver
) : Interceptor {
    private val logUseCase = LogEventUseCase(ServiceRegistry.getInstance())

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // `runBlocking` links these calls to the synchronous `intercept`, so the OkHttp call
        // thread waits until they finish.
        val handler = runBlocking { cache.captureVideoId() }

        val requestBuilder = originalRequest.newBuilder()
        val headers = runBlocking { handler.fetchHeaders(originalRequest.url.toString()) }

        headers?.forEach { (key, value) ->
            requestBuilder.apply {
                // `header()` replaces any existing value with the same name instead of adding a
                // second one.
                header(key, value)
            }
        }

        val response = chain.proceed(requestBuilder.build())

        val url = "${response.request.url.scheme}://${response.request.url.host}${response.request.url.encodedPath}"
        logUseCase.log("px-intercept", mapOf("url" to url))
        return if (response.code == 403) {
            val contentType = response.body?.contentType()
            // A missing body gives an empty string and a null content type, and the copy below is
            // built from those.
            val current = response.body?.string() ?: ""
            response.body?.close()
            // The body was consumed above, so hand on a copy that can still be read.
            val passThroughResponse = response.newBuilder().body(current.toResponseBody(contentType)).build()

            logUseCase.log("px-intercept_responseBody", mapOf("responseBody" to current))

            runBlocking {
                // `handleFailedRequest` may suspend until a challenge finishes, so this thread
                // stays blocked for the whole challenge.
                when (val result = handler.handleFailedRequest(403, current)) {
                    is ChallengeResult.HeadersResult -> {
                        val requestRetryBuilder = originalRequest.newBuilder()
                        result.headers.forEach { (key, value) ->
                            requestRetryBuilder.apply {
                                header(key, value)
                            }
                        }
                        // The retry starts from the original request plus the challenge headers,
                        // and its response is returned as it is, even if it is another 403.
                        chain.proceed(requestRetryBuilder.build())
                    }
                    ChallengeResult.Blocked,
                    // pass through -> return the last response.
                    ChallengeResult.PassThrough -> passThroughResponse
                }
            }
        } else {
            response
        }
    }
}
