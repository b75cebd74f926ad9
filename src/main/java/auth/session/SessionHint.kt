package auth.session

/**
 * How a session is to be obtained when one is requested (SessionManager.getSessionAsync, the
 * session request cache, LocalSessionStore.requestSessionForHint). The subtypes are declared in the
 * order SessionManager lists them; the request cache ranks hints in that order, the first ranking
 * highest (app.auth3.mapStatusCode: 1 to 8).
 */
sealed class SessionHint

object NormalHint : SessionHint()

object ForceNewHint : SessionHint()

/** A new session from the login (refresh) token of the session being refreshed ("UseLoginToken"). */
data class LoggedInSession(val refreshToken: String) : SessionHint()

object NewUserHint : SessionHint()

object SilentHint : SessionHint()

object LocalHint : SessionHint()

object BiometricsOrNormalHint : SessionHint()

object BiometricsOnlyHint : SessionHint()
