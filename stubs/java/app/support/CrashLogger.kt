package app.support

import app.session2.SessionManager

/**
 * Stand-in for the bot-protection SDK's hold on its running session manager (the vendor's SDK is
 * not served by any registry), with the member that the app's copies of its URL dispatchers
 * (app.tortelio) read: the manager once the SDK has started, else null. The stand-in's
 * EvreRen.start starts nothing, so it stays null and the dispatchers take their "not started" path.
 */
object CrashLogger {
    @JvmStatic
    val sessionManager: SessionManager? = null
}
