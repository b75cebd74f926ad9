/*
 * A CorePlugin with a fixed id that supplies one cookie holding the host app's package name, read
 * afresh on each access.
 */
package app.appinfo

import app.webview.plugins.CorePlugin
import application.AppContextProvider
import keyvalue.KeyValueStore
import com.cylanix.libs.appinfo.plugin.AppInfoDTO

class AppInfoCookieProvider(val appInfo: KeyValueStore):CorePlugin{
    override val cookies: Map<String, String>
        get() {
            // The cast requires the store to also implement AppContextProvider; any other
            // KeyValueStore throws ClassCastException here.
            val packageName = AppInfoDTO((appInfo as AppContextProvider).context.packageName).packageName
            return mapOf("fd-container-app-identifier" to packageName)
        }
    override val id: String = "cylanix/fnv-container/appinfocookie"

    companion object
}
