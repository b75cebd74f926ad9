/*
 * Bundles the navigator, location guard and scope that the troubleshooter uses, plus the event
 * flow it waits on.
 */
package app.location.errorlauncher

import app.ui2.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import troubleshooting.GeolocationTroubleshooterState as TroubleshooterResult
import app.geolocation.LocationGuard as Analytics

class LocationPluginConnector(
    val navigator: Preferences,
    val getLocationStatusUseCase: Analytics,
    val coroutineScope: CoroutineScope,
) : Notifier {
    /**
     * With no replay, only subscribers active when an event is emitted receive it.
     */
    val events = MutableSharedFlow<TroubleshooterResult>()
}
