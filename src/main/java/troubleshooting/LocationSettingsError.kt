package troubleshooting

/**
 * The check failed because the device can't give a location: location services are off, the
 * permission is missing or the location request failed. The player can fix it in the settings.
 */
data object LocationSettingsError : ErrorState
