package accounthubsession

import account.login.SessionLogger
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import network.RetrofitFactory

/**
 * The account hub's session API client (NetworkFactory2 scope 3): built on the shared Retrofit
 * client factory, with the scope its calls run on and the session event log. No first-commit file
 * reads its members.
 */
class PriroVoRetrofit(
    val coroutineScope: CoroutineScope,
    val retrofitFactory: RetrofitFactory,
    val logSessionEventUseCase: SessionLogger,
    val coreIoC: CoreIoC
)
