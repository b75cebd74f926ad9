package app.analytics.usermanagement

import fraud.CacheStore

/**
 * The user-management analytics wrapper: its [tracker] keeps the Amplitude device and session
 * ids that [app.webview.plugins2.AmplitudeSyncer] copies in, so that its events carry the same
 * ids as Amplitude's. ServiceModules kind 17 builds it on the [CacheStore].
 */
class LoginRepository(val cacheStore: CacheStore) : LoginStore {

    val tracker = LoginTracker()
}

/** The tracker of [LoginRepository]; [ids] are the ids its events are sent with. */
class LoginTracker {

    val ids = TrackingIds()
}

/** The Amplitude ids the user-management events are sent with; null until copied in. */
class TrackingIds {

    var deviceId: String? = null

    var sessionId: String? = null
}
