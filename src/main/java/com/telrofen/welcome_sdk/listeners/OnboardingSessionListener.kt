package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears the end of IncodeWelcome.internalSetupOnboardingSession: the session that the server
 * opened (its token, interview id and region), or the error that stopped it.
 */
@Keep
interface OnboardingSessionListener : BaseListener {
    fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?)
}
