/*
 * Shows a titled modal from a suspending block. The presenter is resolved from the SdkHelper's
 * CoreIoC, and so is CoreConfig's first buffered domain when no domain is given. It then awaits
 * showModal and attaches the caller's onDismiss to the returned view model. A missing presenter or
 * CoreConfig registration throws before anything is shown.
 */
package account.hub.ui

import L8.CallbackRequest
import app.modal2.ModalViewModel2
import app.modal2.ModalPresenter as AlertDispatcher
import alert.presenter.ModalPresenterConfig
import app.telemetry.SdkHelper
import kotlinx.coroutines.CoroutineScope
import app.domain.AppDomain
import app.domain.ICoreConfig as CoreConfig
import ioc.CoreIoC

class ModalPresentCoroutine(
    private val sdkHelper: SdkHelper,
    private val title: String,
    private val appDomain: AppDomain?,
    private val onDismiss: Function0<Unit>,
    private val payload: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val coreIoC: CoreIoC = sdkHelper.coreIoC
        val presenter: AlertDispatcher =
            coreIoC.resolve(AlertDispatcher::class.java)
                ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
        // With no domain given and no buffered CoreConfig value, this yields null, and the config
        // carries a null domain instead of throwing.
        val resolvedDomain: AppDomain? = if (appDomain == null) {
            (coreIoC.resolve(CoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC"))
                .firstBufferedValue()?.appDomain
        } else {
            appDomain
        }
        val modalPresenterConfig = ModalPresenterConfig(
            title,
            null,
            null,
            resolvedDomain,
            true
        )
        // The request gets the constructor's appDomain as given, which may be null even when a
        // domain was resolved above.
        val callbackRequest =
            CallbackRequest(
                sdkHelper,
                2, payload, appDomain
            )
        val modalViewModel: ModalViewModel2 =
            presenter.showModal(
                modalPresenterConfig,
                callbackRequest
            ).await()
        // This is set only after showModal's deferred completes, so onDismiss is attached once the
        // view model exists.
        modalViewModel.onDismissed = onDismiss
    }
}
