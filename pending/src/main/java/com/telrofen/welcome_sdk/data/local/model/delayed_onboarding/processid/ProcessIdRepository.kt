/*
 * Fetches a process-ID result through the repository and saves it under one entity's _id, acting
 * as the sync source for that entity.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

import io.reactivex.rxjava3.core.Single
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.local.repository.onboarding.processid.ProcessIdStore
import com.telrofen.welcome_sdk.results.IdProcessResult
import io.reactivex.rxjava3.core.Completable

internal class ProcessIdRepository(
    private val repository: IncodeWelcomeRepository,
    private val processIdStore: ProcessIdStore,
    private val processIdEntity: ProcessIdEntity
) : SyncSource<IdProcessResult> {

    override val isSynced: Boolean = processIdEntity.isSynced

    /**
     * Deferred so each subscription makes a new request; firstOrError keeps only the first item,
     * and an empty stream or any error goes to ProcessIdErrorMapper.
     */
    override fun observeResults(): Single<out IdProcessResult> = Single.defer {
        repository.processId(false)
            .map(ProcessIdResultMapper)
            .firstOrError()
            .onErrorResumeNext(ProcessIdErrorMapper)
    }

    /**
     * Deferred, so the store is called only on subscription.
     */
    override fun save(result: IdProcessResult): Completable = Completable.defer {
        processIdStore.saveResult(result, processIdEntity._id)
    }
}
