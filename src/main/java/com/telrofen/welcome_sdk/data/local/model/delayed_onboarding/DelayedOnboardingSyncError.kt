package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * A failed sync of the onboardings stored offline, with the error that stopped it as its cause and
 * an error code. DelayedOnboardingSyncErrorHandler hands it to the SyncDelayedOnboardingListener.
 */
class DelayedOnboardingSyncError(cause: Throwable?, val errorCode: Int) : Throwable(cause)
