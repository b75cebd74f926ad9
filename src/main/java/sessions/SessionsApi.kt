package sessions

import retrofit2.http.DELETE
import retrofit2.http.Path

/**
 * Server-side operations on user sessions.
 */
public interface SessionsApi {
    /**
     * @param authToken The authentication token identifying the session.
     */
    @DELETE("sessions/{authToken}")
    public suspend fun deleteSession(@Path("authToken") authToken: String)
}
