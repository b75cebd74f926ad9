/*
 * Web-view plugin with a fixed id whose only active hooks are a two-entry URL block list and an
 * onUrlBlocked handler; cookies, scripts, topics and other callbacks are null.
 */
package hub.blocklist

import androidx.lifecycle.DefaultLifecycleObserver
import ioc.CoreIoC
import app.telemetry.SdkHelper
import app.webview.plugins.CorePlugin

class PriroVoBlocklist(
    private val priroVoModalPresenter: SdkHelper,
    val coreIoC: CoreIoC
) : CorePlugin {
    /**
     * Each call of these factories builds a new instance instead of sharing one.
     */
    val sendIntentFactory = { SendIntent() }
    val uriParser = { URIParser() }

    override val id: String get() = "cylanix/account-hub/blocklist"

    override val cookies: Map<String, String>? get() = null

    override val dependencies: List<String> get() = emptyList()
    
    override val capabilities get() = null

    override val subscribedTopics: Set<String>? get() = null

    override val injectedJavascript: String? get() = null

    /**
     * Written in regex syntax: \/ matches a slash and mailto:.+ any mailto link; the list is
     * rebuilt on each get.
     */
    override val urlBlockList: List<String> get() = listOf(
        "https://brand.example\\/vipprogram\\/terms",
        "mailto:.+"
    )

    override val onUrlLoaded get() = null

    /**
     * The getter reads urlHandler at call time, so the later declaration is initialized by then.
     */
    override val onUrlBlocked get() = urlHandler

    /**
     * Ignores client and url and returns Unit.
     */
    private val urlHandler: ((client: Any?, url: String) -> Unit?) = { _, _ -> }

    override val onMessage get() = null


}
