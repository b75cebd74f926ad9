package oe

import io.ktor.util.Attributes
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Ktor client's request builder under its shrunk name (ktor-client-core is not in the build; the
 * served ktor-utils gives its attributes): [e] is the request's execution job, [f] the request's
 * attributes, which the retry plug-in's delay callback reads (ServiceModules kind 10).
 */
class e_2 {
    @JvmField
    val e: Job = SupervisorJob()

    @JvmField
    val f: Attributes = Attributes(true)
}
