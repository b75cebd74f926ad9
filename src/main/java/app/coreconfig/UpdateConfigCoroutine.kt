package app.coreconfig

import app.config7.CoreConfig
import app.domain.AppConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Puts [config] in force as a coroutine body (BridgeDispatcher kind 18 launches it in the core
 * config's scope after a region change): it is emitted on the core config's channel, whose replay
 * of one makes it the value that every reader and late collector gets. The continuation argument
 * is the caller's and is not kept.
 */
class UpdateConfigCoroutine(
    private val coreConfig: CoreConfig,
    private val config: AppConfig,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coreConfig.channel.emit(config)
    }
}
