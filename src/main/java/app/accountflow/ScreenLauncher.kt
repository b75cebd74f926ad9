/*
 * Shows a destination route as a modal web page and returns a deferred that resolves to the shown
 * modal. presentScreen resolves the route's title through the registered core config's context and
 * builds the modal config. Then, in a coroutine on the launcher's scope, it asks the registered
 * presenter to show the modal, with a WebViewFactory building the content. The close action, the
 * WebViewFactory and the dismiss callback all share one Ref to the modal, which is filled only
 * after showModal's result is awaited.
 */
package app.accountflow

import android.content.res.Resources
import app.account2.DestinationRoute
import app.dispatch2.ServiceFactory
import app.domain.AppDomain as AppDomain2
import app.domain.ICoreConfig as CoreConfig
import app.modal2.ModalViewModel2
import kotlinx.coroutines.CompletableDeferred as CompletableDeferred2
import app.theme.createDeferred
import app.theme.launchCoroutine
import app.webview.plugins.Capability
import alert.presenter.ActionState
import alert.presenter.CloseIcon
import alert.presenter.ModalPresenterConfig
import app.functions.FiveArgFunction
import ioc.CoreIoC
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import webengine.WebViewFactoryEngine
import webview.WebViewFactory
import app.webview2.CookieWithOptions

class ScreenLauncher internal constructor(
    private val coreIoC: CoreIoC,
    private val coroutineScope: CoroutineScope,
    private val coreWebViewFactory: WebViewFactoryEngine,
) {
    /** The service locator this launcher was built with (webview.WebViewFactory resolves the core config on it). */
    val ioc: CoreIoC get() = coreIoC

    companion object {
        private val lazyInstance = lazy(ServiceFactory(19))
    }

    fun presentScreen(
        screen: DestinationRoute,
        onDismiss: (() -> Unit)? = null,
        capabilities: Map<Capability, FiveArgFunction> = mapOf(),
        nested: Boolean = false,
        handlers: Map<String, CookieWithOptions>? = null,
        callback: FiveArgFunction? = null,
        extras: AppDomain2? = null,
        actionState: ActionState? = null,
    ): CompletableDeferred2<ModalViewModel2> {
        val title = screen.titleRes
        // Returned at once. The caller gets the modal only when the coroutine below completes this
        // deferred, or a cancellation if showModal yields null.
        val out = createDeferred<ModalViewModel2>()

        // shared with the modal callbacks, set once the modal is shown
        val popup = Ref.ObjectRef<ModalViewModel2>()
        // get config value from coreIoC
        val config = coreIoC.get(CoreConfig::class.java) ?: throw IllegalArgumentException(
            "Please ensure that ICoreConfig is registered on CoreIoC",
        )
        // The cast requires the registered ICoreConfig to be an app.config7.CoreConfig; any other
        // implementation throws ClassCastException here.
        val config2 = (config as app.config7.CoreConfig)
        config2.context?.getString(title)?.let { resolvedTitle ->
            // create config object here etc
            val config =
                ModalPresenterConfig(
                    titleText = resolvedTitle,
                    leadingActionItem = null,
                    trailingActionItem =
                        actionState ?: CloseIcon {
                            // popup.element is null until the modal is shown, so tapping close
                            // before then does nothing.
                            popup.element?.dismiss()
                        },
                    appDomain = extras,
                    nested = nested,
                )

            launchCoroutine(coroutineScope) {
                // A missing presenter throws inside the launched coroutine, not from
                // presentScreen, which has already returned its deferred by then.
                val modalPresenter =
                    coreIoC.get(alert.presenter.AlertDispatcher::class.java) as app.modal2.ModalPresenter?
                        ?: throw IllegalArgumentException(
                            "Please ensure that IModalPresenter is registered on CoreIoC",
                        )

                val webViewFactory =
                    WebViewFactory(
                        this@ScreenLauncher,
                        screen,
                        handlers,
                        capabilities,
                        callback,
                        popup,
                        extras,
                    )

                popup.element =
                    modalPresenter
                        .showModal(
                            config,
                            webViewFactory as (android.content.Context) -> android.view.View,
                        ).await()

                val dispatch = popup.element

                if (dispatch != null) {
                    val braze = app.braze.CallbackRequest(9, onDismiss, popup)
                    dispatch.onDismissed = braze

                    out.complete(dispatch)
                } else {
                    out.cancel(null)
                }
            }

            return out
        }

        // Reached when the core config's context is null; an unknown id already throws from
        // getString itself.
        throw Resources.NotFoundException("String resource not found for id: $title")
    }
}
