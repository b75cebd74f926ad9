package ticketsync

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import remote.RemoteHttpClientProvider
import storage.StorageObserver
import tickets.TicketRepository

/**
 * The configuration module's web plug-in (SwitchFunction1 kind 8; ServiceModules kind 15 builds it
 * on the ticket repository, a coroutine scope and the storage observer). The first commit holds none
 * of its actions, so it answers no page action; its id is its class name.
 */
class TicketSyncManager(
    val ticketRepository: TicketRepository,
    val scope: CoroutineScope,
    val storageObserver: StorageObserver
) : RemoteHttpClientProvider {
    override val id: String
        get() = javaClass.name

    override val namespace: String
        get() = javaClass.name

    override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?> = emptyMap()

    override val urlBlockList: List<String>?
        get() = null
}
