package accounthubsession

import account.login.SessionLogger
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import app.network2.HttpClientHolder

/**
 * The account hub's session API client (NetworkFactory2 scope 3): built on the session HTTP client
 * holder (ProviderFactory2 kind 3), with the scope its calls run on and the session event log. No first-commit file
 * reads its members.
 */
class PriroVoRetrofit(
    val coroutineScope: CoroutineScope,
    val retrofitFactory: HttpClientHolder,
    val logSessionEventUseCase: SessionLogger,
    val coreIoC: CoreIoC
)
