package Dispatch

import app.reflect.LibraryMembers
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.android.core.ActivityLifecycleIntegration

/**
 * The transaction check that a scope callback schedules on the scope (MultiplexedCallback's case 21
 * gives it [id] 22, the finished [target] transaction and the [scope]). Sentry's
 * ActivityLifecycleIntegration runs this body (its private clearScope lambda: the scope's
 * transaction is cleared when it is the finished one).
 */
class ScopeTask(@JvmField val id: Int, @JvmField val target: Any, @JvmField val scope: Any) : Scope.IWithTransaction {
    override fun accept(transaction: ITransaction?) {
        LibraryMembers.callStatic(
            ActivityLifecycleIntegration::class.java, "lambda\$clearScope\$4",
            arrayOf(ITransaction::class.java, IScope::class.java, ITransaction::class.java),
            target, scope, transaction
        )
    }
}
