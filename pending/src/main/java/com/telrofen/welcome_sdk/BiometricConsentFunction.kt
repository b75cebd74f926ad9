/*
 * Function object that hands each consent response to the receiver's biometric consent setter.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent

class BiometricConsentFunction(private val receiver: IncodeWelcome) : (ResponseConsent) -> Unit {
    override fun invoke(consent: ResponseConsent) {
        receiver.setBiometricConsentContent(consent)
    }
}
