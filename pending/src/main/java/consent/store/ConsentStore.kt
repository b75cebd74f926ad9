/*
 * Keeps the current consent state and a list of callbacks, and on a change of state submits one
 * background migration per callback from the old state's storage to the new one. Changes to the
 * list and to the state lock on the store itself, so no migration loop runs while the list is
 * being edited.
 */
package consent.store

import java.util.LinkedList

class ConsentStore : ConsentStoreCallbacks {

    /**
     * Volatile lets consentHint read the state without taking the lock that guards writes.
     */
    @Volatile
    private var consent: ConsentState = ConsentState.PENDING
    private val callbacks = LinkedList<ConsentCallback>()

    override val consentHint: ConsentState
        get() = consent

    @Synchronized
    override fun removeCallback(callback: ConsentCallback) {
        callbacks.remove(callback)
    }

    @Synchronized
    override fun addCallback(callback: ConsentCallback) {
        callbacks.add(callback)
    }

    @Synchronized
    override fun clearCallbacks() {
        callbacks.clear()
    }

    override fun updateConsent() {
        applyConsent(ConsentState.GRANTED)
    }

    private fun applyConsent(newConsent: ConsentState) {
        synchronized(this) {
            // Only a real change submits migrations; updateConsent always passes GRANTED, so a
            // second call finds consent already GRANTED and submits nothing.
            if (newConsent != consent) {
                val old = consent
                consent = newConsent
                for (callback in callbacks) {
                    // Move stored data from the old consent's storage to the new one in the background
                    val oldFlow = callback.storageFor(old)
                    val newFlow = callback.storageFor(newConsent)
                    callback.executor.submitSafely(
                        "Data migration",
                        callback.logger,
                        ConsentMigration(callback, old, oldFlow, newConsent, newFlow)
                    )
                }
            }
        }
    }
}
