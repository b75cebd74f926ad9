package app.ui2

import android.content.Context

/**
 * What the geolocation troubleshooter is given to reach the app: [ContextHolder] is the one Koin
 * gives (the "navigator" of [app.location.errorlauncher.LocationPluginConnector]).
 */
interface Preferences {
    /** The context the error launcher starts the troubleshooter activity from. */
    val context: Context
}
