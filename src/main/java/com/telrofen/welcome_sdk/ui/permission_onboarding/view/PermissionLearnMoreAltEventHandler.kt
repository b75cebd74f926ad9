/*
 * Singleton that implements the event function type and serves as the callback
 * PermissionLearnMoreAltRenderer hands to PermissionLearnMoreScreen.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PermissionLearnMoreAltEventHandler : (PermissionOnboardingEvent) -> Unit {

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
