/*
 * Clears a session's timer under its mutex, which lets timerStarter create a new one, then starts
 * OnboardUserWithUIUseCase on IO without waiting for it.
 */
package app.session2

import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as scope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun timerResetter(targetSession: Session) {
    targetSession.mutex.withLock {
        targetSession.timer = null
    }
    scope(CoroutineDispatchers.IO).launch {
        targetSession.OnboardUserWithUIUseCase()
    }
}
