/*
 * Contract for a risk SDK wrapper that exposes config download with init and event upload as
 * RxJava Completables, plus screen logging.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.rxjava3.core.Completable
import androidx.annotation.Keep

/**
 * Sardine risk SDK interface.
 */
@Keep
interface ISardineRiskSdkWrapper {

    fun downloadConfigAndInitIfAvailable(): Completable

    fun uploadEvents(): Completable

    /**
     * Returns nothing, so callers get no completion or error signal.
     */
    fun logScreenShown(screenName: String)
}
