package terms

import app.account.pages.AcceptTermsRoute
import app.account.pages.SessionFlows
import app.accountflow.ScreenLauncher
import app.domain.AppDomain
import app.functions.FiveArgFunction
import app.modal2.ModalViewModel2
import app.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * The account's terms part: shows the accept-terms page (AcceptTermsRoute) in a modal web view.
 * Its requests run in [scope].
 */
class AccountTerms(
    val scope: CoroutineScope,
    private val presentModalWebViewUseCase: ScreenLauncher,
) {
    /**
     * Shows the accept-terms page for [appDomain] and returns true once the page reports its flow
     * complete (the modal then closes), false when the user closes the modal first.
     */
    suspend fun acceptTerms(appDomain: AppDomain?): Boolean {
        val accepted = CompletableDeferred<Boolean>()
        presentModalWebViewUseCase.presentScreen(
            AcceptTermsRoute.ACCEPT_TERMS,
            onDismiss = { accepted.complete(false) },
            capabilities = mapOf(
                (SessionFlows.flowComplete.value as Capability) to FiveArgFunction { _, _, _, modal, _ ->
                    accepted.complete(true)
                    (modal as ModalViewModel2?)?.dismiss()
                },
            ),
            extras = appDomain,
        )
        return accepted.await()
    }
}
