package app.location.errorlauncher

/**
 * The location-error launcher's link to the troubleshooter: [LocationPluginConnector] is the one
 * Koin gives to [LocationErrorLauncherPlugin], which reads its events.
 */
interface Notifier
