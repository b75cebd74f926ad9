/*
 * Troubleshooter state that carries the geolocation failure present at cancellation.
 */
package troubleshooting

import com.cylanix.libs.location.domain.models.GeolocationEvent

data class UserCancelled(val error: GeolocationEvent.GeolocationFailure) : GeolocationTroubleshooterState
