package session

/**
 * The troubleshooter's use case that completes a run: the view model hands it the
 * [troubleshooting.GeolocationTroubleshooterState] the run ended with, for the plug-in that
 * launched the troubleshooter.
 */
interface EventTracker
