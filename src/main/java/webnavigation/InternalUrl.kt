package webnavigation

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.domain.ICoreConfig
import ioc.CoreIoC

/**
 * Opens [url] inside the app, in a custom tab over the current screen, instead of in the web view
 * that was asked to load it (the account hub's blocked pages, BridgeDispatcher kind 13). Like the
 * other URL handlers of the blocklists, nothing happens when ICoreConfig or its context is not
 * resolved.
 */
fun openInternalUrl(coreIoC: CoreIoC, url: String) {
    val context = coreIoC.resolve(ICoreConfig::class.java)?.context ?: return
    val intent = CustomTabsIntent.Builder().build().intent.apply {
        data = Uri.parse(url)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}
