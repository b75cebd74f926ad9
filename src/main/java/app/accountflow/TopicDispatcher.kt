/*
 * Sends each message from the page to every handler whose capability matches its topic and method,
 * then to the fallback. The current modal and the Android context are passed along with each call.
 */
package app.accountflow

import app.modal2.ModalViewModel2
import app.theme.Deferred2
import app.webview.plugins.Capability
import app.functions.FiveArgFunction
import kotlin.jvm.internal.Ref

internal class TopicDispatcher(
    private val launcher: ScreenLauncher,
    // Read per message: ScreenLauncher sets the modal once it is shown, after the page's view is built.
    private val webView: Ref.ObjectRef<ModalViewModel2>,
    private val context: android.content.Context,
    private val handlers: Map<Capability, FiveArgFunction>,
    private val fallback: FiveArgFunction?,
) : (String, String, String?, Deferred2?) -> Unit {
    override fun invoke(
        topic: String,
        method: String,
        data: String?,
        promise: Deferred2?,
    ) {
        with(launcher) {
            // Every matching handler runs, in map order, and the fallback still runs even when one
            // matched. webView.element is null for messages that arrive before the modal is shown.
            handlers.forEach { (capability, handler) ->
                with(app.ui3.UiHelpers) {
                    if (capability.matchesTopicMethod(topic, method)) {
                        handler(topic, method, data, webView.element, context)
                    }
                }
            }
            fallback?.invoke(topic, method, data, webView.element, context)
        }
    }
}
