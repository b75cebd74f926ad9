package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * The flow config stored with a delayed onboarding (FlowConfigAndDelayedOnboarding): its [id]
 * keys the flow's stored modules, which DelayedOnboardingManager syncs in order.
 */
data class SessionResult(val id: Long)
