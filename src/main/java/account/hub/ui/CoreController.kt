/*
 * Wires the account hub's dependencies and launches its modal flow. Construction builds a
 * ComponentHolder and takes the coroutine scope, CoreIoC, core holder, use-case factory and
 * storage from its providers. It also builds an SdkHelper over the shared registry with a
 * main-thread scope. Derived values come lazily from PriroVoLambda cases, and launchModal starts
 * ModalLaunchCoroutine on the component's scope, returning a deferred that ends the flow.
 */
package account.hub.ui

import app.webview.plugins.CorePluginRegistry as ConfigSnapshot
import app.webview.plugins.PluginRegistry
import app.modal2.ModalViewModel2
import app.telemetry.SdkHelper
import d5.LambdaGroup
import ia.ChannelListener
import io.sentry.android.core.C_2
import app.dispatch3.ComponentModule as i_2
import app.di8.UserUseCaseFactory
import app.di8.UserUseCaseModule
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.domain.AppDomain
import ioc.CoreIoC
import ioc.ServiceRegistry
import app.dispatch3.ComponentHolder
import app.dispatch3.ComponentModule
import app.config4.LambdaAdapter
import prirovo.PriroVoCoreHolder
import prirovo.PriroVoSdk
import account.hub.modal.AccountHubModalPresenter
import deeplink.GetAppDomainFromDeepLinkUseCase
import account.hub.ui.PriroVoLambda as HubViewFactoryLambda
import sybetix.PriroVoStorage
import app.router.Router as CoreDeepLinks
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

class CoreController(
    getAppDomainFromDeepLinkUseCase: GetAppDomainFromDeepLinkUseCase
) : ChannelListener {
    companion object {
        /**
         * This lazy is shared by every instance; LambdaGroup(13) runs on the first read of value,
         * not when the class loads.
         */
        @JvmField
        val lazyInstance: Lazy<*> = lazy(
            LambdaGroup(13)
        )

        // Modals shown by launchModal, held weakly
        @JvmField
        val modalReferences = CopyOnWriteArrayList<WeakReference<ModalViewModel2>>()
    }

    val getAppDomainFromDeepLinkUseCase: GetAppDomainFromDeepLinkUseCase
    val coreWebViewPluginRegistry: ConfigSnapshot
    /**
     * The lateinit fields are all assigned in init, so reading them after construction does not
     * throw an uninitialized-property error.
     */
    lateinit var coroutineScope: CoroutineScope
    lateinit var coreIoC: CoreIoC
    lateinit var priroVoCoreHolder: PriroVoCoreHolder
    lateinit var getUserUseCaseFactory: UserUseCaseFactory
    val priroVoStorage: PriroVoStorage
    val sdkHelper: SdkHelper
    val primaryLazy: Lazy<*>
    val secondaryLazy: Lazy<*>
    val entries: LinkedHashMap<Any, Any>
    lateinit var componentModule: ComponentModule

    // What HubViewFactory and PriroVoContent read: the case 1 and case 2 values of the lazies
    // built in init, and the storage made from the component's CoreIoC.
    val providedDependency: Any?
        get() = primaryLazy.value

    /**
     * The first read runs PriroVoLambda case 2; the cast throws ClassCastException if that case
     * yields another type.
     */
    val beltaNix: CoreDeepLinks
        get() = secondaryLazy.value as CoreDeepLinks

    val walletLocalStorage: PriroVoStorage
        get() = priroVoStorage

    // The hub's SDK object (its page delegate), read by PriroVoLambda's case 0.
    val pendingJob: PriroVoSdk = PriroVoSdk()

    // The menu's link presenter, as registered on the component's CoreIoC.
    val priroVoModalPresenter: AccountHubModalPresenter
        get() = coreIoC.get(AccountHubModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that AccountHubModalPresenter is registered on CoreIoC")

    init {
        val libraryComponent = ComponentHolder(
            i_2(),
            UserUseCaseModule()
        )
        val coreWebViewPluginRegistry: ConfigSnapshot = PluginRegistry.instance
        this.getAppDomainFromDeepLinkUseCase = getAppDomainFromDeepLinkUseCase
        this.coreWebViewPluginRegistry = coreWebViewPluginRegistry
        // These lambdas capture this while init is still running; wrapping them in lazy defers
        // their bodies until a getter reads value, after every field below has been assigned.
        primaryLazy = lazy(HubViewFactoryLambda(this, 1))
        secondaryLazy = lazy(HubViewFactoryLambda(this, 2))
        entries = LinkedHashMap()
        coroutineScope = libraryComponent.coroutineScopeProvider.get()
        coreIoC = libraryComponent.coreIoCProvider.get()
        priroVoCoreHolder = libraryComponent.priroVoCoreHolderProvider.get()
        getUserUseCaseFactory = libraryComponent.userUseCaseFactoryProvider.get()
        // Built from a second get() on the same provider used for coreIoC above, not from the
        // coreIoC field itself.
        priroVoStorage = PriroVoStorage(libraryComponent.coreIoCProvider.get())
        // SdkHelper resolves from the process-wide shared registry rather than the component's
        // CoreIoC, and its scope dispatches on the main thread.
        val sharedCoreIoC: CoreIoC = ServiceRegistry.shared()
        val mainScope = CoroutineScope(Dispatchers.Main)
        sdkHelper = SdkHelper(
            sharedCoreIoC,
            C_2(9),
            mainScope
        )
        lazy(
            HubViewFactoryLambda(this, 3)
        )
    }

    /**
     * Runs when the hub flow that launchModal started has ended: the account of [appDomain] (or of
     * CoreConfig's domain when it is null) is told to refresh through [HubEventEmitter].
     */
    suspend fun onPriroVoEnded(appDomain: AppDomain?) {
        HubEventEmitter(appDomain, this).emit()
    }

    /**
     * Returns at once. ModalLaunchCoroutine completes the returned deferred itself when no session
     * is found, and otherwise hands it to the modal's dismissal callback. Whenever it completes,
     * including by cancellation, LambdaAdapter(5) runs with this controller and appDomain.
     */
    fun launchModal(appDomain: AppDomain?): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        deferred.invokeOnCompletion(
            LambdaAdapter(5, this, appDomain)::invoke
        )
        // The Ref boxes are shared with the coroutine and its callbacks, so a reassignment made by
        // one is seen by the others. modalRef starts with a deferred that is completed with the
        // view model once shown.
        val modalRef = Ref.ObjectRef<CompletableDeferred<ModalViewModel2>?>()
        modalRef.element = CompletableDeferred()
        val callbackRef = Ref.ObjectRef<Any>()
        callbackRef.element = LambdaGroup(14)
        coroutineScope.launch(
            block = ModalLaunchCoroutine(
                this,
                appDomain,
                deferred,
                modalRef,
                callbackRef
            )
        )
        return deferred
    }
}
