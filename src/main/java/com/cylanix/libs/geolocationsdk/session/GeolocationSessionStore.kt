package com.cylanix.libs.geolocationsdk.session

import app.eventbus.EventPoster
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.SessionAvailable

/**
 * Like the region and product stores, each assignment is announced on the bus: a session posts
 * SessionAvailable (sticky), and clearing a set session posts Logout.
 */
internal class GeolocationSessionStore(val bus: EventPoster) : IGeolocationSessionStore {
    override var session: GeolocationSession? = null
        set(value) {
            val hadSession = field != null
            field = value
            if (value != null) {
                bus.postSticky(SessionAvailable(value.userId, value.sessionId))
            } else if (hadSession) {
                bus.post(Logout)
            }
        }

    override fun hasValidSession(): Boolean = session != null
}
