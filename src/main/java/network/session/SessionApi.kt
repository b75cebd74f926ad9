/*
 * Declares the Retrofit call that creates a session by posting a prebuilt JSON body along with
 * three optional identifying headers.
 */
package network.session

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SessionApi {

    @Headers(
        "Accept: application/vnd.acme.reduced_user_view+json",
        "Content-Type: application/json;charset=utf-8",
    )
    /**
     * The path is relative to the Retrofit base URL. A null header argument leaves that header
     * out, and returning Response means non-2xx replies come back as values rather than thrown
     * errors.
     */
    @POST("sessions")
    suspend fun createSession(
        @Body body: RequestBody,
        @Header("X-Device-Marker") deviceMarker: String?,
        @Header("X-Product-Region") productRegion: String?,
        @Header("X-Installation-Id") installationId: String?,
    ): Response<ResponseBody>
}
