package permissions

import kotlinx.coroutines.flow.Flow
import webview.WebViewEvent

/**
 * The permission connector between the permission bridges of the web view and the container
 * screen (`webview.WebViewModel`). The view model hands each of [events] to its `onAction` and
 * submits the user's answers to [permissions]; the bridges answer the page from those results.
 */
interface FeatureFlags {

    /** What the connector reports to the container screen's view model. */
    val events: Flow<WebViewEvent>

    /** Where the container screen hands in the user's answers. */
    val permissions: Results

    /** Takes the user's answer to a permission request. */
    fun interface Results {
        fun submit(result: PermissionResult)
    }
}
