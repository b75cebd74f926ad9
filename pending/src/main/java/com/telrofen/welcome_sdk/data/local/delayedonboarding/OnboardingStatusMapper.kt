package com.telrofen.welcome_sdk.data.local.delayedonboarding

import He.f_2
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2.FaceMatchEntity

internal class OnboardingStatusMapper(
    private val sourceRepository: DelayedOnboardingRepository
) : (FaceMatchEntity) -> f_2 {

    fun mapStatus(
        entity: FaceMatchEntity
    ): f_2 {

        // Writes back the entity returned by markFinished, so the stored face match ends up
        // finished.
        return sourceRepository.database
            .faceMatchDao()
            .update(FaceMatchEntity.markFinished(entity))
    }

    override fun invoke(
        entity: FaceMatchEntity
    ): f_2 {
        return mapStatus(entity)
    }
}
