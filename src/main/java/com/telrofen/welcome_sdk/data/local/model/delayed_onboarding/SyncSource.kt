package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * One stored delayed-onboarding step that is sent to the server later: [observeResults] makes the
 * server call, [save] stores its result locally. It is the RxJava 3 form of [CallbackRequest].
 */
interface SyncSource<SyncResult : Any> {

    /**
     * Taken from the stored entity's synced flag; when true, [sync] does nothing.
     */
    val isSynced: Boolean

    fun observeResults(): Single<out SyncResult>

    fun save(result: SyncResult): Completable

    fun sync(): Completable = SyncHelper.asCompletable(this)

    object SyncHelper {

        /**
         * Sends the step and saves the result, or completes at once when it is already synced.
         */
        @JvmStatic
        fun <SyncResult : Any> asCompletable(source: SyncSource<SyncResult>): Completable = if (!source.isSynced) {
            source.observeResults()
                .flatMapCompletable { source.save(it) }
        } else {
            Completable.complete()
        }
    }
}
