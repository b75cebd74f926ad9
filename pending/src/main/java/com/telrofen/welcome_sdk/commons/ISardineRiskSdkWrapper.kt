package com.telrofen.welcome_sdk.commons

import He.b
import androidx.annotation.Keep

/**
 * Sardine risk SDK interface.
 */
@Keep
interface ISardineRiskSdkWrapper {

    fun downloadConfigAndInitIfAvailable(): b

    fun uploadEvents(): b

    fun logScreenShown(screenName: String)
}
