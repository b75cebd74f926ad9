/*
 * Last step of saveVerification: writes back the entity returned by FaceMatchEntity.markFinished
 * for the loaded face match, so the chain completes when the DAO update does.
 */
package com.telrofen.welcome_sdk.data.local.delayedonboarding

import io.reactivex.rxjava3.core.CompletableSource
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2.FaceMatchEntity

internal class OnboardingStatusMapper(
    private val sourceRepository: DelayedOnboardingRepository
) : (FaceMatchEntity) -> CompletableSource {

    fun mapStatus(
        entity: FaceMatchEntity
    ): CompletableSource {

        return sourceRepository.database
            .faceMatchDao()
            .update(FaceMatchEntity.markFinished(entity))
    }

    override fun invoke(
        entity: FaceMatchEntity
    ): CompletableSource {
        return mapStatus(entity)
    }
}
