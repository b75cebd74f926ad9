package com.telrofen.welcome_sdk.data.local.delayedonboarding

import He.f_2
import Qe.a_2

internal class OnboardingRecordLoader(
    private val sourceRepository: DelayedOnboardingRepository,
    private val recordId: Long
) : (Long) -> f_2 {

    /**
     * The incoming value is unused. The lookup uses the recordId captured at construction, and the
     * result goes to OnboardingStatusMapper.
     */
    fun loadRecord(
        ignored: Long
    ): f_2 {
        return a_2(
            4,
            sourceRepository.database
                .faceMatchDao()
                .findById(recordId),
            OnboardingStatusMapper(
                sourceRepository
            )
        )
    }

    override fun invoke(
        ignored: Long
    ): f_2 {
        return loadRecord(ignored)
    }
}
