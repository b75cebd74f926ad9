/*
 * Collects the controller's session update flow, when there is one, into an EventCollector bound
 * to the wrapper, and suspends until that collection ends.
 */
package app.accountwrapper

import app.account.AccountNavigationHolder
import app.accountwrapper.SyncWorker as InboxCallback
import jsbridge.EventCollector

class ObserveAccountBlock(private val wrapper: InboxCallback) {
    suspend operator fun invoke() {
        val flow = AccountNavigationHolder.getController().observeSessionUpdates()

        // A null flow makes the call return at once without collecting anything.
        if (flow != null) {
            flow.collect(EventCollector(wrapper, 8))
        }
    }
}
