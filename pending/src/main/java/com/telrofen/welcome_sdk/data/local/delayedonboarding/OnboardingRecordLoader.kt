/*
 * Second step of saveVerification: after the onboarding record is inserted, this loads the face
 * match whose id equals the recordId it was built with. It then hands that entity to
 * OnboardingStatusMapper to be marked finished, and the inserted row's id is ignored.
 */
package com.telrofen.welcome_sdk.data.local.delayedonboarding

import io.reactivex.rxjava3.core.CompletableSource

internal class OnboardingRecordLoader(
    private val sourceRepository: DelayedOnboardingRepository,
    private val recordId: Long
) : (Long) -> CompletableSource {

    fun loadRecord(
        ignored: Long
    ): CompletableSource {
        return (
            sourceRepository.database
                .faceMatchDao()
                .findById(recordId)).flatMapCompletable(
            OnboardingStatusMapper(
                sourceRepository
            )::invoke
        )
    }

    override fun invoke(
        ignored: Long
    ): CompletableSource {
        return loadRecord(ignored)
    }
}
