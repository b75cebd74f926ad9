package app.ui2

/**
 * What the geolocation troubleshooter is given to reach the app: [ContextHolder] is the one Koin
 * gives (the "navigator" of [app.location.errorlauncher.LocationPluginConnector]).
 */
interface Preferences
