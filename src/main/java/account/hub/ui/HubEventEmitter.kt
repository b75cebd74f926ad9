/*
 * Sends AccountRefreshEvent to the shared flow the hub keeps for one app domain, falling back to
 * the domain from CoreConfig's first buffered value when none was given.
 */
package account.hub.ui

import app.domain.AppDomain as AppDomain2
import app.domain.ICoreConfig as CoreConfig
import ioc.ServiceRegistry
import events.AccountRefreshEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class HubEventEmitter(
    private val linkKey: AppDomain2?,
    private val hub: CoreController
) {

    suspend fun emit() {
        var linkKey = this@HubEventEmitter.linkKey
        if (linkKey == null) {
            val coreConfig =
                (this@HubEventEmitter.hub.coreIoC as ServiceRegistry)
                    .resolve(CoreConfig::class.java) as CoreConfig?

            val value = coreConfig?.firstBufferedValue()

            linkKey = value?.appDomain
        }

        // If no flow is stored under that key, the call does nothing.
        val flow =
            (this@HubEventEmitter.hub.entries as Map<*, *>)[linkKey] as MutableSharedFlow<Any>?
        flow?.emit(AccountRefreshEvent)
    }
}
