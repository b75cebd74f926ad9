package api

import geolocationmodel.GeolocationMessage
import kotlinx.coroutines.flow.SharedFlow

/**
 * The location enforcer, as the parts of the app hold it: the geolocation SDK's facade
 * ([app.geolocation2.GeolocationEnforcer], the Koin single bound to this type). The holders
 * ([app.geolocation.LocationGuard], [app.geolocation.LocationEnforcerHolder], the enforcer
 * plug-in) only carry it; its events are read through [locationState], and whoever asks for a
 * location casts it to the enforcer.
 */
interface ApiConfig {
    /**
     * The enforcer's events, shared to every collector; the latest one is replayed to a new
     * collector (the error launcher reads it to see whether the last location check failed).
     */
    val locationState: SharedFlow<GeolocationMessage>
}
