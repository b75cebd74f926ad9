package com.telrofen.welcome_sdk.ui.permission_onboarding.event

/**
 * What the user did on the permission explanation screens.
 */
sealed interface PermissionOnboardingEvent {
    /** Allow the permission from the learn-more screen. */
    object OnLearnMoreAllowPermissionClicked : PermissionOnboardingEvent

    /** Allow the permission from the bottom sheet. */
    object OnBottomSheetAllowPermissionClicked : PermissionOnboardingEvent

    /** Open the app's settings, where a permanently refused permission can still be allowed. */
    object OnOpenSettingsClicked : PermissionOnboardingEvent

    /** Leave the onboarding instead of granting the permission. */
    object OnQuitClicked : PermissionOnboardingEvent
}
