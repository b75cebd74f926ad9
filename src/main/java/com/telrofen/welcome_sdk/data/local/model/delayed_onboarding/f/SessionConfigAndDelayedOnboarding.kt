/*
 * Pairs a stored SessionConfigEntity with its DelayedOnboardingItem so both travel as one value;
 * equality compares both fields through the generated members.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.f

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingItem
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity

data class SessionConfigAndDelayedOnboarding(val sessionConfig: SessionConfigEntity,
                                             val delayedOnboarding: DelayedOnboardingItem)
