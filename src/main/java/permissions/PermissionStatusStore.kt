package permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import webview.WebViewEvent

/**
 * The app's one [FeatureFlags] (Koin single). Each submitted answer goes out on [flow] to every
 * bridge request that is collecting at that moment; an answer that nobody collects is dropped.
 */
class PermissionStatusStore : FeatureFlags {

    private val results = MutableSharedFlow<PermissionResult>(extraBufferCapacity = 64)

    /** The answers, in the order they were submitted. */
    val flow: Flow<PermissionResult> = results.asSharedFlow()

    /**
     * No code of the app reports an event to the screen through the connector, so this flow
     * emits nothing.
     */
    override val events: Flow<WebViewEvent> = emptyFlow()

    override val permissions: FeatureFlags.Results = FeatureFlags.Results { result ->
        results.tryEmit(result)
    }
}
