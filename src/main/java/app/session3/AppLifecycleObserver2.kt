/*
 * On each resume, if pendingSession holds InboxCallback, it fetches SessionManager from the IoC
 * container and requests a session with the normal hint. pendingSession is then cleared, so a
 * stored outcome triggers at most one request.
 */
package app.session3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth4.InboxCallback
import app.auth4.SessionOutcome
import auth.session.NormalHint as ProductHints
import ioc.CoreIoC
import ioc.ServiceRegistry

internal class AppLifecycleObserver2(private val coreIoC: CoreIoC) : DefaultLifecycleObserver {

    var pendingSession: SessionOutcome? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (pendingSession == InboxCallback) {

            // The cast throws if coreIoC is not a ServiceRegistry, and a missing SessionManager
            // throws before pendingSession is cleared.
            val sessionManager = (coreIoC as ServiceRegistry)
                .get(SessionManager::class.java)
                ?: throw IllegalArgumentException("Please make sure to register SessionManager on CoreIoC")

            sessionManager.requestSession(ProductHints)
        }

        pendingSession = null
    }
}
