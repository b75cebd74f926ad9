/*
 * Troubleshooter state that carries a geolocation failure, with data-class equality and copy.
 */
package troubleshooting

import com.cylanix.libs.location.domain.models.GeolocationEvent

data class ContactSupport(val error: GeolocationEvent.GeolocationFailure) : GeolocationTroubleshooterState
