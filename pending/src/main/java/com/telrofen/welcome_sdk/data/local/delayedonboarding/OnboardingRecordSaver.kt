package com.telrofen.welcome_sdk.data.local.delayedonboarding

import io.reactivex.rxjava3.core.CompletableSource
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import gf.y_2

internal class OnboardingRecordSaver(
    private val status: Int,
    private val repositorySource: DelayedOnboardingRepository
) : (y_2<Long, String, Long>) -> CompletableSource {

    fun saveRecord(
        data: y_2<Long, String, Long>
    ): CompletableSource {

        // Fields a, b and c must follow FaceMatchTripleFactory's order: a is faceMatchId, b is
        // faceMatchResult and c is recordId.
        val entity = FlowModulesEntity(
            id = 0L,
            recordId = data.c,
            faceMatchResult = data.b,
            faceMatchId = data.a,
            status = status
        )

        // The status is fixed when the saver is constructed, not taken from the triple.
        return repositorySource.insertRecord(entity)
    }

    override fun invoke(
        data: y_2<Long, String, Long>
    ): CompletableSource {
        return saveRecord(data)
    }
}
