package com.telrofen.welcome_sdk.commons

/**
 * What the activity hosting a module screen lets the screen do to it: close it
 * ([closeScreenAction], which BaseViewModel.optionallyCloseScreen runs once the module is done),
 * and, when the SDK is configured to show one, the action of the screen's close button
 * ([closeButtonHandlerOrNull]). Every SDK screen (ui.BaseActivity) is one and hands itself to its
 * screen and view models.
 */
interface ActivityActionsHandler {
    val closeScreenAction: (() -> Unit)?

    /** The close button's action, or null when the screen shows no close button. */
    fun closeButtonHandlerOrNull(): (() -> Unit)?
}
