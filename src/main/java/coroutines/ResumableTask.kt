package coroutines

import kotlinx.coroutines.CompletableDeferred

/** A request that a caller waits on until its reply completes it. */
typealias ResumableTask = CompletableDeferred<Unit>
