/*
 * Signs a stored combined consent through the remote repository and saves the outcome locally as a
 * sync source. observeResults builds a request from the entity's language consent id and consent
 * map, then maps the response to a success or error result. save writes a given result under the
 * entity's id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.local.repository.delayed.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class CombinedConsentSigner(
    private val repository: IncodeWelcomeRepository,
    private val resultStore: DelayedOnboardingRepository,
    private val entity: CombinedConsentEntity
) : SyncSource<CombinedConsentResult> {

    // Taken once from the entity when the signer is created
    override val isSynced: Boolean = entity.isSynced

    override fun observeResults(): Single<out CombinedConsentResult> {
        // The repository method is called as soon as observeResults runs, and the request reads
        // the entity's current values each time.
        val response = repository.signCombinedConsent(
            CombinedConsentRequest(entity.languageConsentId, entity.consents)
        )
        // A response whose isSuccess flag is false still arrives as a value, so it becomes an
        // ERROR result with a generic error; only true yields SUCCESS.
        val signed = response.flatMap({ result: ResponseSuccess ->
            if (result.isSuccess) {
                Single.just(CombinedConsentResult(ResultCode.SUCCESS, null, true))
            } else {
                Single.just(
                    CombinedConsentResult(
                        ResultCode.ERROR,
                        IncodeGenericError("Exception occurred while signing consents")
                    )
                )
            }
        })
        // A failed request is reported as an error result instead of an error signal
        return signed.onErrorReturn({ error: Throwable -> CombinedConsentResult(ResultCode.ERROR, error) })
    }

    override fun save(data: CombinedConsentResult): Completable = deferPersist(data)

    private fun deferPersist(result: CombinedConsentResult): Completable {
        // Because of the defer, saveConsentResult runs only when the Completable is subscribed,
        // and again on each subscription, not when save is called.
        return Completable.defer({ resultStore.saveConsentResult(result, entity.id) })
    }
}
