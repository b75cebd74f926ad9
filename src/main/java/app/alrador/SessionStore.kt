package app.alrador

import app.domain.AppConfig
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session as the reality check follows it (AlraDorManager reads it through
 * CoreIoC.getSessionStore()): the current session and the id of each new session, null once it
 * ends.
 */
interface SessionStore {
    /** The current session, or null when nobody is signed in. */
    fun getSession(): Session?

    val sessionIdFlow: Flow<String?>

    /** One session: its id and the app config it was opened under. */
    class Session(val sessionId: String, val appConfig: AppConfig?)
}

/** The session store registered on CoreIoC; throws until one is registered. */
fun ioc.CoreIoC.getSessionStore(): SessionStore =
    resolve(SessionStore::class.java)
        ?: throw IllegalArgumentException("Please ensure that SessionStore is registered on CoreIoC")
