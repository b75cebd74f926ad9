/*
 * Refreshes the owner's session on each geo token event, ignoring the event's contents.
 */
package account.login

import com.cylanix.libs.geolocationsdk.contract.GeoTokenEvent

class GeoTokenEventHandler(private val owner: SessionTokenRefresher) {

    suspend fun handle(event: GeoTokenEvent) {
        owner.refreshSession()
    }
}
