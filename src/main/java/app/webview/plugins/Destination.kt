package app.webview.plugins

import app.navigation.DestinationNavigator

/**
 * A native destination that the page can ask the app to open (e.g. the app-details settings
 * screen, app.account.settings.AppSettingsDestination): a core web view plug-in with its unique id,
 * the capabilities (topics and methods) it answers, the navigator that opens it, and the
 * destination types it declares.
 */
interface Destination : CorePlugin {
    override val id: String

    val configSet: Set<Capability>

    override val capabilities: Set<Capability>? get() = configSet

    val navigator: DestinationNavigator

    val supportedTypes: List<DestinationType>
}
