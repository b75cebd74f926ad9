package com.telrofen.welcome_sdk.ui.permission_onboarding.state

/**
 * What the permission onboarding shows (PermissionViewModel's state): the [step] it is at and whether its screens
 * show a close button (PermissionLearnMoreScreenNew reads [showCloseButton]).
 */
internal data class PermissionUiState(
    val showCloseButton: Boolean,
    val step: PermissionStep,
)

/** Where the permission onboarding stands. */
internal enum class PermissionStep {
    /** The permission is missing: the learn-more screen asks for it. */
    LearnMore,

    /** The user refused the permission: only the app's settings can grant it now. */
    OpenSettings,

    /** The permission is held: the screen that needs it shows. */
    Granted,
}
