package app.session2

import app.theme.CoroutineDispatchers
import app.theme.scope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun timerResetter(targetSession: Session) {
    targetSession.mutex.withLock {
        targetSession.timer = null
    }
    // Onboarding starts on the IO scope after the lock is released.
    scope(CoroutineDispatchers.io).launch {
        targetSession.OnboardUserWithUIUseCase()
    }
}
