/*
 * Singleton callback that PermissionLearnMoreRenderer gives to PermissionLearnMoreScreen, and
 * invoke forwards every event to handleEvent.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PermissionLearnMoreEventHandler : (PermissionOnboardingEvent) -> Unit {

    override fun invoke(event: PermissionOnboardingEvent) {
        handleEvent(event)
    }

    private fun handleEvent(event: PermissionOnboardingEvent) {
        // Events are ignored.
    }
}
