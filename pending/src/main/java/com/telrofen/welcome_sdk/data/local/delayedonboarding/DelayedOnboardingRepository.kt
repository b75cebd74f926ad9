/*
 * Keeps delayed-onboarding face-match state in the local database through the DAOs of
 * DelayedOnboardingDatabase, returning Rx types that do nothing until subscribed. observeFaceMatch
 * combines three lookups into a Triple from FaceMatchTripleFactory, and OnboardingRecordSaver
 * writes that Triple as a flow-modules row through insertRecord. saveVerification stores a scored
 * record, then OnboardingRecordLoader and OnboardingStatusMapper mark a face match finished.
 * observeResult marks the linked face match completed.
 */
package com.telrofen.welcome_sdk.data.local.delayedonboarding

import io.reactivex.rxjava3.core.Single
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleStatus
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2.OnboardingRecord
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultWrapper
import io.reactivex.rxjava3.core.Completable

class DelayedOnboardingRepository(
    internal val database: DelayedOnboardingDatabase
) {

    fun findFaceMatch(
        faceMatchId: Long
    ) = database.faceMatchDao().findById(faceMatchId)

    /**
     * Single.zip waits for the new face match insert, the FACE_MATCH setting and the onboarding
     * id, and fails as a whole if any of them fails, so no flow-modules row is written. The Triple
     * keeps them in that order, and status is stored unchanged.
     */
    fun observeFaceMatch(
        recordId: Long,
        status: Int
    ): Completable {
        return (
            Single.zip(
                database.faceMatchDao().insert(
                    FaceMatchEntity(id = 0L, isCompleted = false, isFinished = false)
                ),
                loadSetting(
                    ModuleStatus.FACE_MATCH.key
                ),
                database.onboardingDao().findOnboardingId(recordId),
                FaceMatchTripleFactory
            )).flatMapCompletable(
            OnboardingRecordSaver(status, this)::invoke
        )
    }

    fun observeResult(
        recordId: Long
    ): Completable {
        // If no face match id is found for the onboarding id, the chain completes without any
        // update.
        val faceMatchIds = (
            database.onboardingDao().findOnboardingId(recordId)
        ).flatMapMaybe { onboardingId: Long ->

            database.flowModulesDao().findFaceMatchId(onboardingId, ModuleStatus.FACE_MATCH.key)
        }

        val faceMatches = faceMatchIds.flatMap(
            { faceMatchId: Long ->

                database.faceMatchDao().findById(faceMatchId)
            }
        )

        // update receives the same instance markCompleted was called on.
        return faceMatches.flatMapCompletable { result: FaceMatchEntity ->
            result.markCompleted()
            database.faceMatchDao().update(result)
        }
    }

    /**
     * firstOrError fails the Single when the key's stream emits nothing, which also fails
     * observeFaceMatch.
     */
    private fun loadSetting(
        key: String
    ): Single<String> {
        return database.moduleDao().findByKey(key).firstOrError()
    }

    fun saveVerification(
        wrapper: FaceResultWrapper,
        recordId: Long
    ): Completable {

        val model = when {

            // Example: a score of 0.6 gives isMatch true and SUCCESS, while 0.59 gives false and
            // ERROR.
            wrapper.response != null -> {
                val response = wrapper.response

                // A score of at least 0.6 counts as a match
                OnboardingRecord(
                    id = 0L,
                    recordId = recordId,
                    score = response.score,
                    isMatch = response.score >= 0.6f,
                    faceMatch = response.faceMatch,
                    reason = response.reason,
                    isHighQuality = response.isHighQuality,
                    responseStatus = if (response.score >= 0.6f) {
                        "SUCCESS"
                    } else {
                        "ERROR"
                    },
                    errorMessage = ""
                )
            }

            else -> {
                // Fields not set here keep OnboardingRecord's defaults, and a missing error
                // message is stored as an empty string.
                OnboardingRecord(
                    id = 0L,
                    recordId = recordId,
                    responseStatus = "ERROR",
                    errorMessage = wrapper.error?.message ?: ""
                )
            }
        }

        // The id returned by the insert is ignored, because OnboardingRecordLoader looks up the
        // face match by recordId instead.
        return (
            database.onboardingRecordDao()
                .insert(model)).flatMapCompletable(
            OnboardingRecordLoader(this, recordId)::invoke
        )
    }

    internal fun insertRecord(
        entity: FlowModulesEntity
    ): Completable {
        return database.flowModulesDao()
            .insert(entity)
    }
}
