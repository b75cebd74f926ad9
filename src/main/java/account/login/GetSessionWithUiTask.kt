package account.login

import app.account.pages.JoinRoute
import app.account.pages.LoginRoute
import app.auth4.SessionMissing
import auth.session.NewUserHint
import auth.session.SessionHint as ProductHint
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that app.session.RefreshSessionJob launches in the use case's scope for the hints
 * that need the user: presents the login page (the join page for NewUserHint) in a modal, with
 * [params] as its options. The session that the page gives comes through the web view's session
 * channel (SessionWithUiEventHandler completes the use case's result); a modal dismissed before
 * that completes it with SessionMissing.
 */
class GetSessionWithUiTask(
    private val hint: ProductHint,
    private val useCase: GetSessionWithUIUseCase,
    private val productKey: String,
    private val params: Map<String, Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screen = if (hint == NewUserHint) JoinRoute.JOIN else LoginRoute.LOGIN
        useCase.logSessionEventUseCase.log("info", "Presenting ${screen.path} for $productKey")
        useCase.presentModalSessionWebViewUseCase.presentModal(
            screen,
            { useCase.result?.complete(SessionMissing) },
            emptyMap(),
            params?.mapValues { it.value.toString() }
        ).await()
    }
}
