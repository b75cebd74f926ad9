package beltanix

import androidx.lifecycle.ViewModel
import app.datadog.Logger2
import app.games.category.GameCategory

/**
 * The view model that Koin builds anew for each request (KoinDefinitionFactory kind 26): the
 * product's game category, the splash screen's copy, the page the web view opens, the logger and
 * the app's deep-link scheme (null when the product has none).
 */
class BeltaNixViewModel(
    val gameCategory: GameCategory,
    val splashScreenCopy: String,
    val webViewUrl: String,
    val logger: Logger2,
    val deepLinkScheme: String?,
) : ViewModel()
