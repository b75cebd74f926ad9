package app.geolocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The body of the enforcer plug-in's events job: collects the enforcer's shared events (the
 * latest one first, as the flow replays it) and hands each to [GeolocationEventCollector], until
 * the job is cancelled.
 */
class LocationEventsTask(
    private val repository: AdsRepository,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.locationEnforcer.locationState
            .map { it.state.event }
            .collect(GeolocationEventCollector(repository))
    }
}
