package app.accountwrapper

import app.account.AccountNavigationHolder
import app.account.PrefetchLazyCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class LaunchAndAwaitBlock {
    suspend operator fun invoke() {
        val controller = AccountNavigationHolder.getController()
        // Started on the controller's scope; the launched work completes this deferred
        val completion = CompletableDeferred<Unit>()
        // The launched coroutine belongs to the controller's scope, not the caller's. Cancelling
        // the caller leaves it running.
        controller.scope.launch(block = PrefetchLazyCoroutine(controller, null, completion, null))
        // Suspends until the launched work completes the deferred. If it never does, this never
        // returns.
        completion.await()
    }
}
