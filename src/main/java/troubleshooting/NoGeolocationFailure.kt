package troubleshooting

/**
 * Sent on the location-error launcher's events when the troubleshooter was asked for but the
 * location state held no geolocation failure; the launcher answers the page with an error.
 */
object NoGeolocationFailure : GeolocationTroubleshooterState
