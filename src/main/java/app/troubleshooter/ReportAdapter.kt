package app.troubleshooter

import app.location.errorlauncher.LocationPluginConnector

/**
 * Completes a geolocation troubleshooting run: the troubleshooter's view model publishes its end
 * state on the [repository]'s events, which the location-error launcher waits on.
 */
class ReportAdapter(val repository: LocationPluginConnector)
