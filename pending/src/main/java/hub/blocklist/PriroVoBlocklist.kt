package hub.blocklist

import androidx.lifecycle.DefaultLifecycleObserver
import ioc.CoreIoC
import app.telemetry.SdkHelper
import app.webview.plugins.CorePlugin

/**
 * This plugin supplies only an allowlist and a URL handler that does nothing; every other hook
 * returns null or an empty list.
 */
class PriroVoBlocklist(
    private val priroVoModalPresenter: SdkHelper,
    private val coreIoC: CoreIoC
) : CorePlugin {
    private val sendIntentFactory = { SendIntent() }
    private val uriParser = { URIParser() }

    override fun getId(): String = "cylanix/account-hub/blocklist"

    override fun getCookies(): Map<String, Any?>? = null

    override fun supportedEvents(): List<String> = emptyList()
    
    override fun getBlocklistedURLSchemes(): Set<String?>? = null

    override fun getScriptInjectionBlocklist(): Set<String>? = null

    override fun getInjectedScript(): String? = null

    /**
     * The entries are written as regular expression patterns, with escaped slashes and ".+".
     */
    override fun getAllowlistedURLs(): List<String> = listOf(
        "https://brand.example\\/vipprogram\\/terms",
        "mailto:.+"
    )

    override fun getDeeplinkHandler(): ((client: Any?, url: String) -> Boolean?)? = null

    override fun getURLHandler(): ((client: Any?, url: String) -> Unit?)? = urlHandler

    /**
     * getURLHandler reads this after construction, so declaring it below that method still returns
     * the initialized lambda.
     */
    private val urlHandler: ((client: Any?, url: String) -> Unit?) = { _, _ -> }

    override fun lifecycleObserver(): DefaultLifecycleObserver? = null


}
