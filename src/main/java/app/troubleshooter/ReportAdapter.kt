package app.troubleshooter

import app.location.errorlauncher.LocationPluginConnector
import session.EventTracker

/**
 * Completes a geolocation troubleshooting run: the troubleshooter's view model publishes its end
 * state on the [repository]'s events, which the location-error launcher waits on. Koin gives it as
 * the view model's [EventTracker] (completeTroubleshooterUseCase).
 */
class ReportAdapter(val repository: LocationPluginConnector) : EventTracker
