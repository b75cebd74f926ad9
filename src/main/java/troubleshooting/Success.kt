/*
 * Troubleshooter state that carries the geolocation token string, with data-class equality.
 */
package troubleshooting

data class Success(val geolocationToken: String) : GeolocationTroubleshooterState
