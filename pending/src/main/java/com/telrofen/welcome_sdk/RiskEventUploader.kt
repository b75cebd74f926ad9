/*
 * Works as a mapping step: it starts the wrapper's event upload and then emits the incoming
 * response once.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.RiskUploadResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Uploads the collected risk events, then emits the received [RiskUploadResponse].
 */
internal class RiskEventUploader(private val welcome: IncodeWelcome) : (RiskUploadResponse) -> ObservableSource<*> {

    override fun invoke(result: RiskUploadResponse): ObservableSource<*> = uploadRiskEvents(result)

    private fun uploadRiskEvents(result: RiskUploadResponse): ObservableSource<*> {
        val events = welcome.sardineRiskSdkWrapper.uploadEvents()
        // onErrorComplete turns a failed upload into completion, so the response is emitted
        // whether or not the upload succeeded; fromCallable waits until then.
        return events.onErrorComplete().andThen(Observable.fromCallable { result })
    }
}
