package app.alrador

import account.HintType
import app.account.AccountCoordinator
import app.account.model.AccountUser
import app.auth3.getSessionName
import app.domain.AppConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The session store and user repository of the reality check (AlraDorManager reads both from CoreIoC), over the
 * account: the current product's session of the account session library, whose id it follows as each session is
 * stored or cleared after the start, under the core config's app config; and the signed-in user that the account
 * coordinator gives (AccountUser.hasAccount is the user id, as the account wrapper's GetUserBlock reads it). The start
 * registers it.
 */
class AccountSessionSource(private val coordinator: AccountCoordinator) : SessionStore, UserRepository {

    private val sessions get() = coordinator.sessionManager

    /** The key the current product's session is kept under; null before the core config has an app config. */
    private val productKey: String? get() = sessions.currentSession?.appDomain?.let(::getSessionName)

    /** The id of the session stored last for the current product (null once it is cleared), from the start on. */
    override val sessionIdFlow = MutableStateFlow<String?>(null)

    init {
        sessions.localSessionStore.subscribe { key, session -> if (key == productKey) sessionIdFlow.value = session?.sessionId }
    }

    override fun getSession(): SessionStore.Session? =
        sessionIdFlow.value?.let { SessionStore.Session(it, sessions.currentSession) }

    /** The account gives the user only when asked (prove), so no user changes come apart from the sessions. */
    override val userIdFlow: Flow<String?> = emptyFlow()

    /** The account's user for the app config's product; a failed lookup is logged to the account log and proves none. */
    override fun prove(hint: HintType, appConfig: AppConfig?): Deferred<SessionSnap?> = coordinator.scope.async {
        runCatching { coordinator.fetchUser(appConfig?.appDomain).await() as AccountUser? }
            .onFailure { coordinator.logEventUseCase.log("Reality Check user: $it", level = "error") }
            .getOrNull()?.let { SessionSnap(it.hasAccount, sessionIdFlow.value) }
    }
}
