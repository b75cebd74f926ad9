/*
 * Implements the function type directly, so this singleton is itself the event callback that
 * PermissionBottomSheetRenderer passes to BottomSheetContent.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PermissionBottomSheetEventHandler : (PermissionOnboardingEvent) -> Unit {

    /**
     * Each event is passed on unchanged.
     */
    override fun invoke(event: PermissionOnboardingEvent) {
        handleEvent(event)
    }

    private fun handleEvent(event: PermissionOnboardingEvent) {
        // Events are ignored.
    }
}
