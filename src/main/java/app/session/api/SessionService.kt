/*
 * Retrofit API that creates a session by a suspending JSON POST to the sessions path, returning
 * the raw response for callers to check and read.
 */
package app.session.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SessionService {

    @Headers(accept, contentType)
    @POST("sessions")
    suspend fun createSession(@Body body: RequestBody): Response<ResponseBody>

    companion object {
        private const val contentType = "Content-Type: application/json;charset=utf-8"
        private const val accept = "Accept: application/json"
    }
}
