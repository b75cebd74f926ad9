/*
 * Pairs a SessionResult flow configuration with its DelayedOnboardingItem as one immutable value
 * with generated equality and copy.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.f

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingItem
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionResult

data class FlowConfigAndDelayedOnboarding(val flowConfig: SessionResult,
                                          val delayedOnboarding: DelayedOnboardingItem)
