package app.account.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import account.login.WebViewMessageRouter
import ioc.CoreIoC
import app.navigation.DestinationNavigator
import app.webview.plugins.Capability
import app.webview.plugins.Destination
import app.webview.plugins.DestinationType
import org.json.JSONObject

/**
 * intentFactory defaults to the app-details settings screen for this package. It may return null,
 * and the navigator then reports false.
 */
class AppSettingsDestination(
	val coreIoC: CoreIoC,
	private val intentFactory: (Context) -> Intent? = { context ->
		Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
	},
) : Destination {

	private val settingsCapability = Capability(
		1,
		"account/app-settings",
		setOf("showAlertForAppSettings"),
	)

	override val id: String = "cylanix/account/app-settings"

	override val configSet: Set<Capability> = setOf(settingsCapability)

	/** The capability the page's showAlertForAppSettings message is matched against. */
	val config: Capability get() = settingsCapability

	/** The page's showAlertForAppSettings brings up the app-settings alert (WebViewMessageRouter kind 6). */
	override val onMessage = WebViewMessageRouter(this, 6)

	override val navigator: DestinationNavigator = DestinationNavigator { request, _, _, _, _, _ ->
		val intent = intentFactory(request.context)
		// A null intent leaves nothing to open, so the request is reported unhandled and no
		// activity is started.
		if (intent == null) false
		else {
			request.startActivity(intent)
			true
		}
	}

	/**
	 * The settings button of the alert that showAlertForAppSettings brings up: opens the screen of
	 * intentFactory from the application context (so in a new task); nothing when it gives none.
	 */
	fun onAppSettingsButton() {
		val context = coreIoC.requireApplicationContext()
		val intent = intentFactory(context) ?: return
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}

	// Always empty, so this destination declares no types.
	override val supportedTypes: List<DestinationType>
		get() = emptyList()

	companion object {
		// Returns the value stored under the key, or null when it is missing or blank.
		@JvmStatic
		fun nonBlankString(key: String, json: JSONObject): String? {
			val value = json.optString(key)
			if (!value.isBlank()) {
				return value
			}
			return null
		}
	}
}
