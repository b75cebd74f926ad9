package app.deeplink2

import android.content.Intent
import android.net.Uri

/**
 * What a payment flow opens a provider's page in a Custom Tab with: how a URL becomes a Uri and
 * how an intent for an action is built (the Custom Tabs launch resolves the browsers that handle
 * a VIEW intent through these two, app.ui2.ActionHandler).
 */
class CustomTabsHelper(
    val uriParser: (String) -> Uri = { Uri.parse(it) },
    val intentFactory: (String, Uri?) -> Intent = { action, uri -> Intent(action, uri) },
)
