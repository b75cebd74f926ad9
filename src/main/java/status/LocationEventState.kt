package status

import com.cylanix.libs.location.domain.models.GeolocationEvent

/**
 * A state that the location enforcer shares on [api.ApiConfig.locationState]: the geolocation
 * event that the SDK last reported (in progress, passed or a failure). The error launcher opens
 * the troubleshooter when it holds a [GeolocationEvent.GeolocationFailure].
 */
data class LocationEventState(val event: GeolocationEvent)
