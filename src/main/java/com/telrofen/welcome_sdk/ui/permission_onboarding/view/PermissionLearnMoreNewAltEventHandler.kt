/*
 * Singleton that implements the event function type and is passed by
 * PermissionLearnMoreNewAltRenderer to PermissionLearnMoreContent as its event callback.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PermissionLearnMoreNewAltEventHandler : (PermissionOnboardingEvent) -> Unit {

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
