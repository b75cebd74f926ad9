package sessions

import Yh.b
import Yh.s_2

/**
 * Server-side operations on user sessions.
 */
public interface SessionsApi {
    /**
     * @param authToken The authentication token identifying the session.
     */
    @b("sessions/{authToken}")
    public suspend fun deleteSession(@s_2("authToken") authToken: String)
}
