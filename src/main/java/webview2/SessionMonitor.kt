package webview2

import app.auth3.getSessionName
import app.auth4.RefreshableSession
import app.config.AppCoreConfig
import app.domain.ICoreConfig
import app.storage.SessionTokenStore
import ioc.CoreIoC

/**
 * What the core web view checks when its page is touched: the product type of the app's core
 * config ([configHolder]) and the session stored on the device for the current product
 * ([sessionStore]). Both read what the app registered on [CoreIoC] at start-up.
 */
class SessionMonitor(coreIoC: CoreIoC) {
    val configHolder: ConfigHolder = ConfigHolder(coreIoC)
    val sessionStore: SessionStore = SessionStore(coreIoC)

    /** The app core config (the holder of the product type), null until the app registers it. */
    class ConfigHolder(private val coreIoC: CoreIoC) {
        val config: AppCoreConfig?
            get() = coreIoC.resolve(AppCoreConfig::class.java)
    }

    /**
     * The stored session of the product of the current app config, read from the encrypted token
     * store under the product's session name (as the session manager stores it).
     */
    class SessionStore(private val coreIoC: CoreIoC) {
        fun getSession(): RefreshableSession? {
            val appDomain = coreIoC.resolve(ICoreConfig::class.java)?.firstBufferedValue()?.appDomain ?: return null
            val tokenStore = coreIoC.resolve(SessionTokenStore::class.java) ?: return null
            return tokenStore.loadSession(getSessionName(appDomain))
        }
    }
}
