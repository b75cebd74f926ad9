/*
 * Packs three plugins into one CorePlugin class, chosen by the constructor used and recorded in
 * kind. Each overridden property switches on kind. Kind 0 blocks terms, privacy and
 * prohibited-person URLs. Kind 1 exposes one capability and routes messages to a
 * WebViewMessageRouter. Kind 2 blocks one fixed host. What source and payload hold depends on
 * kind, so casts in the getters are valid only for the matching variant.
 */
package app.webview

import account.login.WebViewMessageRouter
import app.accountflow.ScreenLauncher
import app.coroutines.WalletEventLogger
import app.functions.FiveArgFunction
import app.config4.IncodeFlowModule
import app.location.errorlauncher.BridgeDispatcher
import app.prove.ExternalUrlPresenter as SdkHelper
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin

class WebViewPluginConfig : CorePlugin {

    /**
     * The first constructor sets kind 0, the third sets kind 1 and the second sets kind 2; the
     * numbers do not follow declaration order.
     */
    private val kind: Int
    val source: Any
    val payload: Any?
    private val handler: Any?

    constructor(presentModalWebViewUseCase: ScreenLauncher) {
        kind = 0
        source = presentModalWebViewUseCase
        payload = listOf(
            "(https|http):\\/\\/account.*(wagerhub\\.example|wagerhub-staging\\.example|wagerhub-test\\.example|partner-one\\.example|partner-two\\.example)/terms.*",
            "(https|http):\\/\\/account.*(wagerhub\\.example|wagerhub-staging\\.example|wagerhub-test\\.example|partner-one\\.example|partner-two\\.example)/privacy.*",
            "(https|http):\\/\\/account.*(wagerhub\\.example|wagerhub-staging\\.example|wagerhub-test\\.example|partner-one\\.example|partner-two\\.example)/prohibited-person.*"
        )
        // The dispatcher gets this plugin before its construction finishes.
        handler = BridgeDispatcher(this, 1)
    }

    constructor(presenter: SdkHelper, logger: WalletEventLogger) {
        kind = 2
        source = presenter
        payload = logger
        handler = BridgeDispatcher(this, 11)
    }

    constructor(onMessageHandler: IncodeFlowModule) {
        kind = 1
        source = onMessageHandler
        payload = setOf(Capability(1, "incode-idscan", setOf("get")))
        handler = WebViewMessageRouter(this, 3)
    }

    /**
     * Kind 2's pattern ignores case and accepts http or https, optional user info, any subdomain
     * depth and an optional port, and it ends at the path, query or fragment.
     */
    override val urlBlockList: List<String>? get() {
        return when (kind) {
            // This unchecked cast holds only because the kind-0 constructor stores a List<String>
            // in payload.
            0 -> payload as List<String>?
            1 -> null
            else -> listOf("(?i)^https?://([^/?#@]*@)?([a-z0-9-]+\\.)*interac\\.ca(:[0-9]+)?([/?#].*)?$")
        }
    }

    /**
     * Every kind returns null here, and the same is true of subscribedTopics, injectedJavascript
     * and cookies.
     */
    override val onUrlLoaded: ((context: Any?, url: String) -> Any?)? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    override val subscribedTopics: Set<String>? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    override val onMessage: FiveArgFunction? get() {
        return when (kind) {
            0 -> null
            // Only kind 1 builds a WebViewMessageRouter, so only kind 1 handles messages.
            1 -> handler as WebViewMessageRouter?
            else -> null
        }
    }

    override val onUrlBlocked: ((context: Any?, url: String) -> Any?)? get() {
        return when (kind) {
            // Kinds 0 and 2 both store a BridgeDispatcher in handler. Kind 0 casts it as nullable
            // and kind 2 as non-null.
            0 -> handler as BridgeDispatcher?
            1 -> null
            else -> handler as BridgeDispatcher
        }
    }

    override val injectedJavascript: String? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    /**
     * Each kind has its own id string.
     */
    override val id: String get() {
        return when (kind) {
            0 -> "cylanix/account-terms/url-blocklist"
            1 -> "cylanix/account-verification/incode-idscan"
            else -> "cylanix/wallet/interac"
        }
    }

    override val capabilities: Set<Capability>? get() {
        return when (kind) {
            0 -> null
            // This is valid only for kind 1, whose constructor puts a Set<Capability> in payload.
            1 -> payload as Set<Capability>
            else -> null
        }
    }

    /**
     * Every kind returns an empty list.
     */
    override val dependencies: List<Any> get() {
        return when (kind) {
            0 -> emptyList<Any>()
            1 -> emptyList<Any>()
            else -> emptyList<Any>()
        }
    }

    override val cookies: Map<String, String>? get() {
        return when (kind) {
            0 -> null
            1 -> null
            else -> null
        }
    }
}
