package account.login

import app.network2.HttpClientHolder
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

/**
 * The use case that fetches the user's prior session (the previous login's time) for the account
 * menu. app.session3's prior-session coroutine launches FetchSessionCoroutine in [scope] with the
 * current session and waits for its result. Built by NetworkFactory2 scope 3; SessionManager holds
 * it as sessionTrigger.
 */
class GetPriorSessionUseCase(
    val scope: CoroutineScope,
    val userApi: HttpClientHolder,
    val logSessionEventUseCase: SessionLogger,
    val coreIoC: CoreIoC
)
