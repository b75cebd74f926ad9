package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * PermissionLearnMoreNewRenderer passes this to PermissionLearnMoreContent. Every event ends in
 * handleEvent.
 */
internal object PermissionLearnMoreNewEventHandler : (PermissionOnboardingEvent) -> Unit {

    override fun invoke(event: PermissionOnboardingEvent) {
        handleEvent(event)
    }

    private fun handleEvent(event: PermissionOnboardingEvent) {
        // Events are ignored.
    }
}
