package account.login

import kotlinx.coroutines.Deferred

/**
 * The session's event sink registered on CoreIoC: SessionCloser, once any pending refresh is
 * done, dispatches its events and waits until they are sent.
 */
interface EventSink {
    fun dispatchAsync(): Deferred<Unit>
}
