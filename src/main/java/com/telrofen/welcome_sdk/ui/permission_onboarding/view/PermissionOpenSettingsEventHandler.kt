/*
 * Singleton event callback that PermissionOpenSettingsRenderer gives to
 * PermissionOpenSettingsScreen, and invoke relays every event to handleEvent.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PermissionOpenSettingsEventHandler : (PermissionOnboardingEvent) -> Unit {

    override fun invoke(event: PermissionOnboardingEvent) {
        handleEvent(event)
    }

    private fun handleEvent(event: PermissionOnboardingEvent) {
        // Events are ignored.
    }
}
