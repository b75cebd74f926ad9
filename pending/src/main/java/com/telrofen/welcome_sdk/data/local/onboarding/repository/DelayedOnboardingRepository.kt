/*
 * Persists selfie-scan onboarding data through the DAOs of one database, and each public method
 * returns a deferred RxJava chain that does nothing until it is subscribed. saveStep creates an
 * onboarding row and links it to a flow as a selfie-scan module. saveScores finds that row through
 * the flow and writes enrollment data onto it. saveResult stores a scan result under the given id
 * and marks the onboarding row with that id completed.
 */
package com.telrofen.welcome_sdk.data.local.onboarding.repository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h.OnboardingQuery
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResult
import com.telrofen.welcome_sdk.ui.tutorial.DaggerTutorialSelfieComponent
import io.reactivex.rxjava3.core.Completable

class DelayedOnboardingRepository(private val database: DelayedOnboardingDatabase) {

    fun findById(id: Long): Maybe<OnboardingQuery> =
        database.onboardingDao().findById(id)

    private fun insertEntry(entry: FlowModulesEntity): Completable =
        database.flowModulesDao().insert(entry)

    fun saveResult(result: VerificationResult, id: Long): Completable {
        // The flag is true only when confidence exceeds 0.5, so 0.5 gives false and 0.51 gives
        // true; the status depends on isError alone, not on the code computed below.
        val entity = SelfieScanResultEntity(
            id,
            result.getConfidence() > 0.5,
            if (result.isError()) "ERROR" else "SUCCESS",
            resultCode(result)
        )

        val inserted: Single<Long> = database.selfieScanResultDao().insert(entity)

        // Once the result is stored, the onboarding entry is marked as completed.
        return inserted.flatMapCompletable { _: Long ->
            val onboarding = database.onboardingDao().findById(id)
            // If no onboarding row has this id, the Maybe is empty and the Completable completes
            // without an update, although the result row is already inserted.
            onboarding.flatMapCompletable { entry: OnboardingQuery ->
                database.onboardingDao().update(entry.copy(isCompleted = true))
            }
        }
    }

    fun saveStep(id: Long, step: Int): Completable {
        val inserted = database.onboardingDao().insert(
            OnboardingQuery(0L, null, null, CaptureType.AUTO, false, false)
        )
        val moduleName = queryString(OnboardingStep.SELFIE_SCAN.getKey())
        val flowId = database.flowDao().getFlowId(id)

        // zip waits for all three values, and if any one fails, the module entry is not written.
        val zipped = Single.zip(inserted, moduleName, flowId, ::Triple)

        // first is the value the onboarding insert emitted, second the module name and third the
        // flow id, so the entity receives them as flow, module, onboarding, then step.
        return zipped.flatMapCompletable { triple ->
            insertEntry(FlowModulesEntity(0L, triple.third, triple.second, triple.first, step))
        }
    }

    fun saveScores(id: Long, enrollmentId: String, scores: Map<String, Float>?): Completable {
        val flowId: Single<Long> = database.flowDao().getFlowId(id)

        val onboardingId = flowId.flatMapMaybe { flow: Long ->
            database.flowModulesDao().findOnboardingId(flow, OnboardingStep.SELFIE_SCAN.getKey())
        }
        // If the flow has no selfie-scan module or the row is missing, the chain ends empty and
        // the update is skipped.
        val onboarding = onboardingId.flatMap({ found: Long ->
            database.onboardingDao().findById(found)
        })

        // copy changes only these three fields and keeps the others, such as isCompleted.
        return onboarding.flatMapCompletable { entry: OnboardingQuery ->
            database.onboardingDao().update(
                entry.copy(
                    enrollmentId = enrollmentId,
                    scores = scores,
                    isPrime = true
                )
            )
        }
    }

    private fun queryString(module: String): Single<String> {
        val found = database.moduleDao().findByKey(module)
        // Takes the first match and turns an empty result into an error, so saveStep fails for an
        // unknown key.
        return found.firstOrError()
    }

    companion object {

        /** Maps a verification result to the error code that is stored with it, or null when none applies. */
        private fun resultCode(result: VerificationResult): String? {
            // The checks run in a fixed order and the first match wins, so a result below the
            // threshold that also has code 101 gets 100; this check is skipped when the threshold
            // is zero or less.
            if (IncodeWelcome.getInstance().getInternalConfig().getThreshold() > 0.0f && !result.isAboveThreshold()) {
                return "100"
            }
            if (result.hasCode101()) {
                return "101"
            }
            val args = arrayOf<Any>(result)
            val seed1 = DaggerTutorialSelfieComponent.seed()
            val seed2 = DaggerTutorialSelfieComponent.seed()
            val seed3 = DaggerTutorialSelfieComponent.seed()
            if (VerificationResult.dispatch(DaggerTutorialSelfieComponent.seed(), args, seed3, seed1, -2086470712, seed2, 2086470713) as Boolean) {
                return "102"
            }
            if (result.hasCode103()) {
                return "103"
            }
            if (result.hasCode104()) {
                return "104"
            }
            // A non-error result that matched none of the codes is stored with null.
            if (!result.isError()) {
                return null
            }
            return result.getErrorCode().toString()
        }
    }
}
