/*
 * Builds the account hub's Android view when invoked with a Context: a TouchInterceptLayout
 * holding a ComposeView that renders PriroVoContent. The values captured at construction (the
 * pending modal, the hub's modal factory, link key, session and user use case) are read again on
 * each invoke, so each call makes a fresh view tree.
 */
package account.hub.ui

import prirovo.PriroVoModalFactory
import prirovo.GetUserUseCase
import app.config4.LambdaAdapter
import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.domain.AppDomain as AppDomain2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred as PendingResult
import app.modal2.ModalViewModel2
import app.auth4.RefreshableSession
import app.touch.TouchInterceptLayout

class HubViewFactory(
    private val scopeRef: Ref.ObjectRef<*>,
    private val hub: CoreController,
    private val linkKey: AppDomain2?,
    private val navigator: RefreshableSession,
    private val getUserUseCase: GetUserUseCase,
    private val resultRef: Ref.ObjectRef<Any>
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // A null element is passed on to PriroVoContent as a null scope.
        val resolvedScope = (this@HubViewFactory.scopeRef.element as PendingResult<ModalViewModel2>?)
        val resolvedDependency = this@HubViewFactory.hub.providedDependency
        // Throws ClassCastException when providedDependency is not an PriroVoModalFactory.
        val resolvedComposable = (resolvedDependency as PriroVoModalFactory)

        val linkKey = this@HubViewFactory.linkKey
        // PriroVoContent receives this as onAction and calls its linkEffect once on entering
        // composition.
        val linkHandler = LambdaAdapter(6, linkKey, resultRef)

        val touchInterceptLayout = TouchInterceptLayout(context)
        val composeView = ComposeView(context)
        composeView.id = R.id.l5EVButtonsContainer
        val hub2 = this.hub
        val node2 = this
        composeView.setContent {
            PriroVoContent(
                getUserUseCase = this@HubViewFactory.getUserUseCase,
                hub = hub2,
                menuActionUseCase = resolvedComposable,
                onAction = linkHandler,
                linkInput = linkKey,
                navigator = node2.navigator,
                scope = resolvedScope
            )
        }
        touchInterceptLayout.addView(composeView)
        // The two-argument constructor selects case 4, so each touch reaches the else branch and
        // calls onUserInteraction on the registered IAccount.
        touchInterceptLayout.touchEventListener =
            PriroVoLambda(this.hub, this.linkKey)
        return touchInterceptLayout
    }
}
