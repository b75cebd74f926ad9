/*
 * Immutable UI state of the web screen; the view model seeds it from constructor arguments and
 * swaps in copies with changed fields as each event arrives.
 */
package webview

import app.games.category.GameCategory
import webview.UrlState as ModuleStatus
import webview.BackPressedState as SessionDeleter
import webview.PermissionUiAction as CoreConfigLoader

data class WebViewState(
    val splashScreenCopy: String,
    val secondaryLogoCopy: String?,
    val branding: GameCategory,
    val isFullScreen: Boolean,
    val urlState: ModuleStatus,
    val webViewStatus: WebViewStatus,
    val backPressedState: SessionDeleter,
    val locationPermissionUiAction: CoreConfigLoader,
    val notificationPermissionUiAction: CoreConfigLoader,
)
