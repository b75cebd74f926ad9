package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.RiskUploadResponse

/**
 * Uploads the collected risk events, then emits the received [RiskUploadResponse].
 */
internal class RiskEventUploader(private val welcome: IncodeWelcome) : (RiskUploadResponse) -> He.s_2<*> {

    override fun invoke(result: RiskUploadResponse): He.s_2<*> = uploadRiskEvents(result)

    /**
     * uploadEvents() runs as soon as this is invoked, not later in the chain, and the callable
     * returns result unchanged.
     */
    private fun uploadRiskEvents(result: RiskUploadResponse): He.s_2<*> {
        val events = welcome.sardineRiskSdkWrapper.uploadEvents()
        return Qe.a_2(2, events, Ne.n_2.f).d(He.n_2.fromCallable { result })
    }
}
