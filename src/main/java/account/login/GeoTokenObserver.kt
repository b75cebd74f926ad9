package account.login

import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class GeoTokenObserver(private val owner: SessionTokenRefresher) : suspend (CoroutineScope) -> Unit {

    /** The coroutine body LocalSessionStore launches: [observe]. */
    override suspend fun invoke(scope: CoroutineScope) = observe(scope)

    suspend fun observe(scope: CoroutineScope) {
        // Failures while observing geo token events are ignored
        runCatching {
            // Without a registered IGeolocationSdk nothing is observed. collectLatest cancels an
            // unfinished refresh when a newer event arrives.
            owner.ioc.get(IGeolocationSdk::class.java)
                ?.observableGeoTokenEvents
                ?.collectLatest(GeoTokenEventHandler(owner)::handle)
        }
    }
}
