package geolocationmodel

import status.LocationEventState

/**
 * One message of the location enforcer's event bus ([api.ApiConfig.locationState]): the state that
 * an SDK callback produced.
 */
data class GeolocationMessage(val state: LocationEventState)
