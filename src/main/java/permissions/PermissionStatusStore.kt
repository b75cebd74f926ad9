package permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import webview.WebViewEvent

/**
 * The app's one [FeatureFlags] (Koin single). A bridge's request ([launcher]) goes out on [events]
 * to the container screen; each submitted answer goes out on [flow] to every bridge request that is
 * collecting at that moment; an answer that nobody collects is dropped.
 */
class PermissionStatusStore : FeatureFlags {

    private val results = MutableSharedFlow<PermissionResult>(extraBufferCapacity = 64)

    /** The answers, in the order they were submitted. */
    val flow: Flow<PermissionResult> = results.asSharedFlow()

    private val requests = MutableSharedFlow<WebViewEvent>(extraBufferCapacity = 64)

    /** The permission requests of the bridges ([PermissionRequest]), in the order they were made. */
    override val events: Flow<WebViewEvent> = requests.asSharedFlow()

    /** Asks the container screen for a permission (the location and notification bridges' requests). */
    val launcher: Launcher = Launcher { type -> requests.tryEmit(PermissionRequest(type)) }

    override val permissions: FeatureFlags.Results = FeatureFlags.Results { result ->
        results.tryEmit(result)
    }

    /** Starts a permission request. */
    fun interface Launcher {
        fun request(type: PermissionType)
    }
}
