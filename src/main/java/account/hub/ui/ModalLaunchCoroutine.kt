/*
 * Runs the account hub modal flow as a suspending block. It reads the Android context and domain
 * from CoreConfig, builds the modal config and user use case, then waits for the account's
 * session. Without a session it completes the result and stops. Otherwise it awaits showModal,
 * sets the dismissal callback, completes modalRef with the view model and records it weakly in
 * CoreController.modalReferences.
 */
package account.hub.ui

import Aa.CloseIconAction
import Aa.ObjectPredicate
import D5.ActionHandler
import Fb.ObjectPredicateAdapter
import app.modal2.ModalViewModel2
import account.hub.ui.HubViewFactory as MultiLambda
import app.modal2.ModalPresenter as AlertDispatcher
import alert.presenter.CloseIcon
import alert.presenter.CustomView
import alert.presenter.ModalPresenterConfig
import account.IAccount
import V7.SessionOptions
import android.content.Context
import app.di8.UserUseCaseFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import l3.InternalLogging
import app.domain.AppDomain
import app.domain.ICoreConfig as CoreConfig
import app.auth4.RefreshableSession
import prirovo.GetUserUseCase
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ModalLaunchCoroutine(
    private val controller: CoreController,
    private val appDomain: AppDomain?,
    private val result: CompletableDeferred<Unit>,
    private val modalRef: Ref.ObjectRef<CompletableDeferred<ModalViewModel2>?>,
    private val callbackRef: Ref.ObjectRef<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = ((controller.coreIoC.resolve(CoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")).context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig"))
        // Unlike ModalPresentCoroutine, a missing domain here throws rather than passing null on.
        val resolvedDomain: AppDomain = (appDomain
            ?: ((controller.coreIoC.resolve(CoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC"))
                .firstBufferedValue()?.appDomain
                ?: throw IllegalArgumentException(
                    "Please ensure that AppDomain is available via CoreConfig"
                )))
        val getUserUseCaseFactory: UserUseCaseFactory = controller.getUserUseCaseFactory
        // Gets the constructor's appDomain as given, which may be null, not resolvedDomain.
        val getUserUseCase: GetUserUseCase =
            GetUserUseCase(getUserUseCaseFactory.coreIoC, appDomain)
        // The config is built before the session check, so it is built even when no session is
        // found.
        val modalPresenterConfig = ModalPresenterConfig(
            context.getString(2131951669),
            CloseIcon(
                CloseIconAction(
                    25,
                    controller, modalRef
                )
            ),
            CustomView(
                ObjectPredicateAdapter(getUserUseCase, 17),
                ActionHandler(callbackRef, 11)
            ),
            resolvedDomain
        )
        val account: IAccount = controller.coreIoC.resolve(IAccount::class.java)
            ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
        val session: RefreshableSession? =
            InternalLogging.sessionAsync(
                account,
                SessionOptions
            ).await()
        // With no session, the caller's deferred completes with Unit, and no presenter is resolved
        // or modal shown.
        if (session == null) {
            result.complete(Unit)
            return
        }
        // This is resolved only after a session was returned, so a missing presenter registration
        // surfaces only in that case.
        val presenter: AlertDispatcher =
            controller.coreIoC.resolve(AlertDispatcher::class.java)
                ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
        val showModalParams = MultiLambda(
            modalRef,
            controller,
            appDomain,
            session,
            getUserUseCase,
            callbackRef
        )
        val modalViewModel: ModalViewModel2 =
            presenter.showModal(
                modalPresenterConfig,
                showModalParams
            ).await()
        // Replaces any dismissal handler already on the view model; ObjectPredicate receives
        // modalRef, result and the view model itself.
        modalViewModel.onDismissed = ObjectPredicate(
            modalRef,
            7,
            result, modalViewModel
        )
        // Completes the deferred that launchModal placed in modalRef, so anything awaiting it gets
        // the shown view model. The safe call skips this if the box holds null.
        modalRef.element?.complete(modalViewModel)
        // A weak reference keeps the list from holding the modal alive; entries whose referent is
        // cleared stay in the list.
        CoreController.modalReferences.add(WeakReference(modalViewModel))
    }
}
