package app.customtabs

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import app.deeplink2.CustomTabsHelper

/**
 * The binding to the browser's Custom Tabs service that app.ui2.ActionHandler opens a payment page
 * with: once connected it warms the browser up and opens a session for [url] whose events it hands
 * on: a finished navigation that names its URL (the "url" extra) goes to [onNavigationFinished],
 * the tab's closing (TAB_HIDDEN) runs [onTabClosed].
 */
class CustomTabsConnection(
    private val browserHelper: CustomTabsHelper,
    private val url: String,
    private val onNavigationFinished: (Any?) -> Any?,
    private val onTabClosed: () -> Unit,
) : CustomTabsServiceConnection() {

    /** The application context that the binding was made from. */
    private var appContext: Context? = null

    fun setApplicationContext(context: Context) {
        appContext = context
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0L)
        val session = client.newSession(object : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                when (navigationEvent) {
                    NAVIGATION_FINISHED -> extras?.getString("url")?.let { onNavigationFinished(it) }
                    TAB_HIDDEN -> onTabClosed()
                }
            }
        })
        session?.mayLaunchUrl(browserHelper.uriParser(url) as Uri, null, null)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        appContext = null
    }
}
