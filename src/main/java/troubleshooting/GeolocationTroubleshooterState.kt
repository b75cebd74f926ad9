package troubleshooting

/**
 * How a geolocation troubleshooting run ended: Success with the token, ContactSupport or
 * UserCancelled with the failure that led there.
 */
interface GeolocationTroubleshooterState
