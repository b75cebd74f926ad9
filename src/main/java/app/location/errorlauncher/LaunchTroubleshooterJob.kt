package app.location.errorlauncher

import app.theme.Deferred2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launchGeolocationTroubleshooter action as a coroutine body (BridgeDispatcher kind 0 launches
 * it in the plug-in's scope): runs [launchTroubleshooterCoroutine] with the page's arguments and
 * promise. The continuation argument is the caller's and is not kept.
 */
class LaunchTroubleshooterCoroutine(
    private val plugin: LocationErrorLauncherPlugin,
    private val retryLimitJson: String,
    private val callback: Deferred2?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launchTroubleshooterCoroutine(plugin, retryLimitJson, callback)
    }
}
