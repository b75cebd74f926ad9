package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears how a sync of the onboardings stored offline (delayed onboarding) failed:
 * DelayedOnboardingSyncErrorHandler hands it a DelayedOnboardingSyncError.
 */
@Keep
interface SyncDelayedOnboardingListener : BaseListener
