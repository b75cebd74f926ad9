package account.login

import app.network2.HttpClientHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The use case that fetches the user's prior session (the previous login's time) for the account
 * menu. app.session3's prior-session coroutine launches FetchSessionCoroutine in [scope] with the
 * current session and waits for its result.
 */
class GetPriorSessionUseCase(
    val scope: CoroutineScope,
    val userApi: HttpClientHolder,
    val logSessionEventUseCase: SessionLogger
)
