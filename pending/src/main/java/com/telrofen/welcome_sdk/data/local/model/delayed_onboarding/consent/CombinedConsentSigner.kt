package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

import He.B_2
import He.b
import Ue.I1_2
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.local.repository.delayed.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

/**
 * Signs every consent of one entity in a single request, then stores the outcome against
 * entity.id.
 */
internal class CombinedConsentSigner(
    private val repository: IncodeWelcomeRepository,
    private val resultStore: DelayedOnboardingRepository,
    private val entity: CombinedConsentEntity
) : SyncSource<CombinedConsentResult> {

    // Taken once from the entity when the signer is created
    override val isSyncNeeded: Boolean = entity.isSynced

    override fun observeResults(): B_2<out CombinedConsentResult> {
        val response = repository.signCombinedConsent(
            CombinedConsentRequest(entity.languageConsentId, entity.consents)
        )
        // A response with isSuccess false becomes an ERROR result with a generic error, so callers
        // get a result for both outcomes.
        val signed = Ve.g_2(response, { result: ResponseSuccess ->
            if (result.isSuccess) {
                B_2.e(CombinedConsentResult(ResultCode.SUCCESS, null, true))
            } else {
                B_2.e(
                    CombinedConsentResult(
                        ResultCode.ERROR,
                        IncodeGenericError("Exception occurred while signing consents")
                    )
                )
            }
        }, 0)
        // A failed request is reported as an error result instead of an error signal
        return I1_2(signed, { error: Throwable -> CombinedConsentResult(ResultCode.ERROR, error) }, null)
    }

    override fun persist(data: CombinedConsentResult): b = deferPersist(data)

    /**
     * The result is saved under entity.id, which ties it to the consent entity that produced it.
     */
    private fun deferPersist(result: CombinedConsentResult): b {
        return Qe.g_2({ resultStore.saveConsentResult(result, entity.id) }, 0)
    }
}
