/*
 * Shows one titled modal through the IModalPresenter from CoreIoC and ties its lifetime to the
 * presenter. run builds the modal config and a CallbackRequest, then suspends until showModal
 * yields the modal view model. It stores that view model in the presenter's modalRef and completes
 * onResult with true when the modal is dismissed. The call-to-action closes whichever modal
 * modalRef holds at the moment it is tapped.
 */
package app.gaming

import app.modal2.ModalPresenter as IModalPresenter
import alert.presenter.ModalPresenterConfig
import alert.presenter.Text as ModalPresenterCta
import android.content.Context
import app.R
import app.prirovo.AccountLimits
import app.domain.AppDomain as AppDomain2
import app.modal2.ModalViewModel2
import kotlinx.coroutines.CompletableDeferred
import java.lang.ref.WeakReference

internal class ShowModalCoroutine(
    private val viewModel: GarriRioPresenter,
    private val titleRes: Int,
    private val context: Context,
    private val appDomain: AppDomain2,
    private val eventPrefix: String,
    private val accountLimits: AccountLimits,
    private val deleteLimit: Boolean,
    private val openSettings: Boolean,
    private val onResult: CompletableDeferred<Boolean>,
) {

    suspend fun run() {
        val modalPresenter = viewModel.ioc.get(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
        val title = context.getString(titleRes)
        val ctaText = context.getString(R.string.contact_responsible_gaming)
        // Reads modalRef when tapped, not when built, so it dismisses the latest stored modal; it
        // does nothing if the reference was collected or is not a ModalViewModel2.
        val cta = ModalPresenterCta(ctaText) {
            (viewModel.modalRef.get() as? ModalViewModel2)?.dismiss()
        }
        val modalConfig = ModalPresenterConfig(
            titleText = title,
            trailingActionItem = cta,
            appDomain = appDomain,
        )
        val callbackRequest = CallbackRequest(
            viewModel,
            eventPrefix,
            accountLimits,
            deleteLimit,
            openSettings,
            appDomain,
        )
        // Suspends until the presenter's deferred yields the shown modal's view model.
        val modalVm = modalPresenter.showModal(modalConfig, callbackRequest).await()
        // Set the close listener on the weakly cached modal.
        viewModel.modalRef = WeakReference(modalVm)
        (viewModel.modalRef.get() as ModalViewModel2?)?.apply {
            onDismissed = { onResult.complete(true) }
        }
    }
}
