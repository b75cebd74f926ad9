/*
 * Singleton of the event function type that PermissionOpenSettingsNewAltRenderer hands to
 * OpenSettingsContent, and invoke relays each event to handleEvent.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PermissionOpenSettingsNewAltEventHandler : (PermissionOnboardingEvent) -> Unit {

    override fun invoke(event: PermissionOnboardingEvent) {
        handleEvent(event)
    }

    private fun handleEvent(event: PermissionOnboardingEvent) {
        // Events are ignored.
    }
}
