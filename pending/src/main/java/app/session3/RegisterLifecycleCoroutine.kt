/*
 * Subscribes the manager's app lifecycle observer to its lifecycle owner.
 */
package app.session3

internal fun registerLifecycleCoroutine(manager: SessionManager) {
    manager.lifecycleOwner.lifecycle.addObserver(manager.appLifecycleObserver)
}
