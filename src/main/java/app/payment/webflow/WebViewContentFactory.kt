/*
 * Builds the web view shown inside the payment modal and points it at the page path.
 * CapabilityDispatcher handles its messages, using a completion callback that stores the result in
 * the shared Ref and then dismisses the modal. The view advertises four capabilities and passes
 * URLs matching the block list to the external URL presenter.
 */
package app.payment.webflow

import android.content.Context
import app.domain.AppDomain as PresentationConfig
import app.account2.DestinationRoute as WalletPage
import app.core.AuthMode as WebViewMode
import app.webview2.CoreWebViewConfig
import com.cylanix.coremodules.webview.CoreWebView
import kotlin.jvm.internal.Ref

class WebViewContentFactory(
    private val presenter: ModalPresenter,
    private val page: WalletPage,
    private val presentationConfig: PresentationConfig?,
    private val resultRef: Ref.ObjectRef<Any?>,
) : (Context) -> CoreWebView {
    override fun invoke(modalContext: Context): CoreWebView {
        val flow = presenter.contentFactory
        // The result is stored before dismissing, so it is already in resultRef when
        // ModalPresenter's onDismissed reads it.
        val onCompletion: (Any?) -> Unit = { completionResult ->
            resultRef.element = completionResult
            presenter.modalRef?.get()?.dismiss()
        }

        return CoreWebView(modalContext).apply {
            source = page.path
            val dispatcher = CapabilityDispatcher(
                flow = flow,
                onCompletion = onCompletion,
                page = page,
                ctx = modalContext,
            )
            val baseUrl = flow.baseUrl
            val capabilities = listOf(
                Capabilities.appSchema,
                Capabilities.payment,
                Capabilities.flowComplete,
                Capabilities.topUpComplete,
            ).mapTo(LinkedHashSet()) {
                app.webview.plugins.Capability(it.version, it.topic, it.methods)
            }
            // Each entry is compiled with Regex, so baseUrl also acts as a pattern, and any dots
            // in it match any character. URLs reported through onUrlBlocked go to the external URL
            // presenter with the modal context.
            val urls = arrayListOf(
                "$baseUrl/account/deposit",
                "$baseUrl/withdrawals",
                "$baseUrl/account/transactions",
                "$baseUrl/account/tax-information",
                "$baseUrl/account/activity-statement",
                "$baseUrl/account/deposit/reload-balance?.*",
                "$baseUrl/account",
                "https?:\\/\\/([a-zA-Z0-9-]+\\.)*venmo\\.com\\/.*",
            )
            val onExternalUrl = { url: String -> flow.externalUrlPresenter.present(modalContext, url) }
            config = CoreWebViewConfig(
                authMode = WebViewMode.MODAL,
                showHeader = false,
                showFooter = false,
                urlBlockList = urls.map(::Regex),
                onUrlBlocked = onExternalUrl,
                onLoadError = null,
                onUrlLoaded = null,
                onMessage = dispatcher as (String, String, String?, kotlinx.coroutines.CompletableDeferred<String>?) -> Unit,
                appDomain = presentationConfig,
                capabilities = capabilities,
            )
        }
    }
}
