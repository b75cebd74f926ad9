/*
 * Shows a payment page in a modal whose content is the web view built by WebViewContentFactory,
 * and reports one result when the modal is dismissed. That result travels through a shared Ref
 * that starts as the page's argument and is overwritten by completion messages. modalRef lets both
 * the dismiss button and the completion callback close the current modal.
 */
package app.payment.webflow

import android.content.Context
import app.R
import app.domain.ICoreConfig
import app.domain.AppDomain as PresentationConfig
import ioc.CoreIoC as ICoreIoC
import app.modal2.ModalPresenter as IModalPresenter
import app.modal2.ModalDismissAction
import alert.presenter.ModalPresenterConfig
import app.modal2.ModalViewModel2 as ModalViewModel
import app.account2.DestinationRoute as WalletPage
import app.account2.DepositRoute
import com.cylanix.coremodules.webview.CoreWebView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ModalPresenter(
    private val coreIoC: ICoreIoC,
    val contentFactory: PaymentFlow,
) {
    /**
     * A weak reference, so it does not keep the modal alive. It stays null until show has awaited
     * the modal, so dismiss calls made before then do nothing.
     */
    var modalRef: WeakReference<ModalViewModel>? = null

    val requireContext: Context
        get() {
            val coreConfig = coreIoC.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
            return coreConfig.context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        }

    suspend fun show(presentationConfig: PresentationConfig?, page: WalletPage, onResult: (Any?) -> Unit) {
        val resultRef = Ref.ObjectRef<Any?>()
        resultRef.element = page.argument
        val loader = coreIoC.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

        val config = ModalPresenterConfig(
            requireContext.getString(page.titleRes),
            null,
            ModalDismissAction(
                label = requireContext.getString(
                    if (page is DepositRoute) R.string.payment_view_balance_action
                    else R.string.payment_back_to_app_action,
                ),
                onTap = { modalRef?.get()?.dismiss() },
            ),
            presentationConfig,
            false,
        )

        val factory: (Context) -> CoreWebView = WebViewContentFactory(this, page, presentationConfig, resultRef)
        val modal = loader.showModal(config, factory).await() as ModalViewModel

        // onResult receives whatever resultRef holds at dismissal: the page argument if no
        // completion message arrived.
        modal.onDismissed = { onResult(resultRef.element) }
        modalRef = WeakReference(modal)
    }
}
