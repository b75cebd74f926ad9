package sessionmodule

import account.login.SessionLogger
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import app.network2.HttpClientHolder

/**
 * The sportsbook's session API client (NetworkFactory2 scope 4): built on the session HTTP client
 * holder (ProviderFactory2 kind 3), with the scope its calls run on and the session event log. No first-commit file
 * reads its members.
 */
class WorldOfSportsRetrofit(
    val coroutineScope: CoroutineScope,
    val retrofitFactory: HttpClientHolder,
    val logSessionEventUseCase: SessionLogger,
    val coreIoC: CoreIoC
)
