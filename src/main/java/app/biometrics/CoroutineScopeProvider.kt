package app.biometrics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the account biometrics plug-in runs its calls in; one call failing cancels no other. */
internal object CoroutineScopeProvider {

    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    fun get(): CoroutineScope = scope
}
