package app.session2

/**
 * Stand-in for the bot-protection SDK's per-app session data (the vendor's SDK is not served by any
 * registry): the app id the session protects and the values it keeps (sessionMapUpdater swaps the
 * map under the session's mutex).
 */
class SessionInfo(val appId: String) {
    var sessionMap: HashMap<Int, Any?> = HashMap()
}
