package app.ui2

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * The AppsFlyer deep-link listener that the deep-link view model subscribes before it starts the
 * SDK (kind 5, with the tracker and the view model's result callback, IndexedConsumer kind 2).
 * Each result the SDK reports is handed on to the callback, which reads its status and value.
 */
class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        (second as (Any?) -> Any?).invoke(result)
    }
}
