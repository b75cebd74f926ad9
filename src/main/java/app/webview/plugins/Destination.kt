package app.webview.plugins

import app.navigation.DestinationNavigator

/**
 * A native destination that the page can ask the app to open (e.g. the app-details settings
 * screen, app.account.settings.AppSettingsDestination): its unique id, the capabilities (topics and
 * methods) it answers, the navigator that opens it, and the destination types it declares.
 */
interface Destination {
    val id: String

    val configSet: Set<Capability>

    val navigator: DestinationNavigator

    val supportedTypes: List<DestinationType>
}
