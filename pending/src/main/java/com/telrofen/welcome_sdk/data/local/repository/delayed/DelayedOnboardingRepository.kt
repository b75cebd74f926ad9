/*
 * Persists the combined-consent step of a delayed onboarding flow through the database's DAOs, as
 * lazy RxJava chains that do nothing until the caller subscribes. addCombinedConsentModule creates
 * an empty consent record and links it to the flow through a module row. saveOnboarding later
 * finds that record through the module row and fills in its data. saveConsentResult stores an
 * outcome and flags the consent record.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentResultEntity
import com.telrofen.welcome_sdk.results.CombinedConsentResult

class DelayedOnboardingRepository(private val database: DelayedOnboardingDatabase) {

    fun getDatabase(): DelayedOnboardingDatabase = database

    private fun insertRecord(record: FlowModulesEntity): Completable {
        return database.flowModulesDao().insert(record)
    }

    fun findRecord(id: Long) = database.combinedConsentDao().getById(id)

    /**
     * firstOrError turns a lookup that emits nothing into a NoSuchElementException, which makes
     * addCombinedConsentModule fail.
     */
    private fun queryByKey(key: String): Single<String> {
        val found = database.modulesDao().findByKey(key)
        return found.firstOrError()
    }

    fun saveConsentResult(result: CombinedConsentResult, flowRecordId: Long): Completable {
        // A null error is stored as the text "null", because the string template does not skip it.
        val entity = CombinedConsentResultEntity(
            resultCode = result.resultCode.name,
            error = "${result.error}"
        )

        val inserted = database.combinedConsentResultDao().insert(entity)
        // Once the result is stored, the consent record is flagged as having a saved result
        return inserted.flatMapCompletable { _: Long ->
            val consent = getDatabase().combinedConsentDao().getById(flowRecordId)
            // getById yields a Maybe, so if no consent row has this id the chain completes without
            // updating anything.
            consent.flatMapCompletable { existing: CombinedConsentEntity ->
                getDatabase().combinedConsentDao().update(existing.copy(isResultSaved = true))
            }
        }
    }

    fun addCombinedConsentModule(onboardingId: Long, position: Int): Completable {
        val consentId = database.combinedConsentDao().insert(CombinedConsentEntity())
        val moduleName = queryByKey(OnboardingStep.COMBINED_CONSENT.key)
        val flowId = database.onboardingDao().getFlowId(onboardingId)
        // zip subscribes to the consent insert first, so that insert may already have run when a
        // later lookup fails and the whole chain errors.
        val values = Single.zip(consentId, moduleName, flowId) { first: Long, second: String, third: Long ->
            Triple(first, second, third)
        }
        // Registers the new consent record as a module of the onboarding flow
        return values.flatMapCompletable { triple: Triple<*, *, *> ->
            insertRecord(
                FlowModulesEntity(0L, triple.third as Long, triple.second as String, triple.first as Long, position)
            )
        }
    }

    /**
     * Only consentData and consentMetadata are taken from entity, and its other fields are
     * ignored.
     */
    fun saveOnboarding(
        flowRecordId: Long,
        entity: CombinedConsentEntity
    ): Completable {
        val flowId = database.onboardingDao().getFlowId(flowRecordId)
        // An empty Maybe means the flow has no combined-consent module, and the update is skipped
        // with normal completion.
        val moduleDataId = flowId.flatMapMaybe { id: Long ->
            database.flowModulesDao().getModuleDataId(id, OnboardingStep.COMBINED_CONSENT.key)
        }
        val existing = moduleDataId.flatMap({ id: Long -> database.combinedConsentDao().getById(id) })
        // Copies the given consent data into the stored record and marks it completed
        return existing.flatMapCompletable { current: CombinedConsentEntity ->
            database.combinedConsentDao().update(
                current.copy(
                    consentData = entity.consentData,
                    consentMetadata = entity.consentMetadata,
                    isCompleted = true
                )
            )
        }
    }
}
