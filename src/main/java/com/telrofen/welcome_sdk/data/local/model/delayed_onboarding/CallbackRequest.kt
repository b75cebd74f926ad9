/*
 * A request whose result is fetched and then persisted: asCompletable does nothing when isSynced
 * is set, otherwise it observes the single result and passes it to save.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.Single

interface CallbackRequest<SyncResult> {
    fun save(): Completable

    fun save(result: SyncResult): Completable

    fun asCompletable(): Completable = if (!isSynced) {
        observeResults()
            .flatMapCompletable { save(it) }
    } else {
        Completable.complete()
    }

    val isSynced: Boolean

    fun observeResults(): Single<out SyncResult>
}
