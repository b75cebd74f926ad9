/*
 * Opens the accept-terms modal through the owner's presentUseCase, with a URL proxy, a handler for
 * the "flow-complete" capability and an optional custom title. It then suspends until the modal's
 * result is ready and stores a weak reference to that result in the holder, which the title action
 * also holds.
 */
package app.webview

import alert.presenter.Text
import app.account.pages.AcceptTermsRoute
import app.actions.TextAction
import app.config7.CoreConfig as DefaultCoreConfig
import app.domain.AppDomain
import app.theme.Deferred2 as DeferredImpl
import app.webview.plugins.Capability
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal suspend fun modalWebViewCoroutine(owner: WebViewModule, webViewConfig: AppDomain<*>, bridge: DeferredImpl) {
    // Shared with the title action; filled once the modal result is available
    val holder = Ref.ObjectRef<WeakReference<Any?>>()
    val launcher = owner.presentUseCase
    launcher.present(
        route = AcceptTermsRoute.ACCEPT_TERMS,
        urlProxy = ProductSessionClearer(bridge, 0),
        customActionHandlers = mapOf(
            Capability(
                1,
                "flow-complete",
                setOf("complete")
            ) to SessionDeleter(bridge, 0)
        ),
        uri = webViewConfig,
        customTitle = (owner.lazyConfig.value as DefaultCoreConfig).context?.let {
            Text(
                it.getString(2131951679),
                TextAction(holder, 6)
            )
        }
    ).await().let {
        // Until this line runs, the holder's element is still unset, so the title action sees
        // nothing before the result arrives. The weak reference does not keep the result alive.
        holder.element = WeakReference<Any?>(it)
    }
}
