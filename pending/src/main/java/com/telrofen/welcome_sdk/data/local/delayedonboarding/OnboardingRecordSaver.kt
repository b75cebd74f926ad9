package com.telrofen.welcome_sdk.data.local.delayedonboarding

import io.reactivex.rxjava3.core.CompletableSource
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

internal class OnboardingRecordSaver(
    private val status: Int,
    private val repositorySource: DelayedOnboardingRepository
) : (Triple<Long, String, Long>) -> CompletableSource {

    fun saveRecord(
        data: Triple<Long, String, Long>
    ): CompletableSource {

        // Fields first, second and third must follow FaceMatchTripleFactory's order: first is
        // faceMatchId, second is faceMatchResult and third is recordId.
        val entity = FlowModulesEntity(
            id = 0L,
            recordId = data.third,
            faceMatchResult = data.second,
            faceMatchId = data.first,
            status = status
        )

        // The status is fixed when the saver is constructed, not taken from the triple.
        return repositorySource.insertRecord(entity)
    }

    override fun invoke(
        data: Triple<Long, String, Long>
    ): CompletableSource {
        return saveRecord(data)
    }
}
