package com.telrofen.welcome_sdk.commons

/**
 * What the activity hosting a module screen lets the screen do to it: close it
 * ([closeScreenAction]), and, when the SDK is configured to show one ([showCloseButton]), the
 * action of the screen's close button.
 */
class ActivityActionsHandler(
    val closeScreenAction: (() -> Unit)? = null,
    val showCloseButton: Boolean = false,
    val closeButtonAction: (() -> Unit)? = closeScreenAction,
) {
    /** The close button's action, or null when the screen shows no close button. */
    fun closeButtonHandlerOrNull(): (() -> Unit)? = if (showCloseButton) closeButtonAction else null
}
