package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Builds the jobs and scopes that the lazily built dependencies run their work on. */
object ScopeBuilders {
    fun newJob(): Job = Job()

    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
