/*
 * Exposes one face-match entity as a SyncSource of FaceResultWrapper, joining a remote
 * face-processing call with local storage of its result. observeResults and save are lazy:
 * Single.defer and Completable.defer build their work only when subscribed, through helper objects
 * that receive this instance. The companion's static entry points forward to private helpers.
 * faceFlow runs the remote call for the entity's match type and turns bad-request failures into a
 * wrapper result, and saveFor writes a result to the local store keyed by the entity's id. The
 * FaceMatchEntity passed in is shared state, read for the sync flag, the match type and the id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.CompletableSource
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.httpinterceptors.ResultMapper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultWrapper
import com.telrofen.welcome_sdk.data.remote.beans.ProcessFaceResponse
import deferred.DeferredCall
import io.reactivex.rxjava3.core.Completable

class DelayedOnboardingRepositoryImpl(
    private val repository: IncodeWelcomeRepository,
    private val localStore: DelayedOnboardingRepository,
    private val faceMatch: FaceMatchEntity
) : SyncSource<FaceResultWrapper> {

    /**
     * Evaluated once at construction from faceMatch.synced, so every access returns that stored
     * value rather than reading the entity's getter again.
     */
    override val isSynced: Boolean = faceMatch.synced

    override fun save(result: FaceResultWrapper): Completable = saveFaceResult(result)

    override fun observeResults(): Single<out FaceResultWrapper> =
        Single.defer(com.google.firebase.installations.b(this, 4))

    private fun saveFaceResult(result: FaceResultWrapper): Completable =
        Completable.defer(DeferredCall(8, this, result))

    companion object {
        @JvmStatic
        fun runFlow(value: Any?, function: Function1<*, *>): SingleSource<*> =
            invokeFlowSingle(function, value)

        @JvmStatic
        fun runFlowResult(value: Any?, function: Function1<*, *>): FaceResultWrapper =
            invokeFlow(function, value)

        @JvmStatic
        fun saveFor(impl: DelayedOnboardingRepositoryImpl, result: FaceResultWrapper): CompletableSource =
            saveVerificationFor(impl, result)

        @JvmStatic
        fun faceFlow(impl: DelayedOnboardingRepositoryImpl): SingleSource<*> =
            processFaceFlow(impl)

        // Same call as invokeFlow with only the cast differing, so the function must yield an SingleSource
        // or a ClassCastException is thrown.
        private fun invokeFlowSingle(function: Function1<*, *>, value: Any?): SingleSource<*> =
            com.appsflyer.internal.b.g(function, "", value, "", value) as SingleSource<*>

        private fun invokeFlow(function: Function1<*, *>, value: Any?): FaceResultWrapper =
            com.appsflyer.internal.b.g(function, "", value, "", value) as FaceResultWrapper

        // The storage key comes from faceMatch.entityId, which runs FaceMatchEntity.dispatch on
        // every call.
        private fun saveVerificationFor(impl: DelayedOnboardingRepositoryImpl, result: FaceResultWrapper): CompletableSource =
            impl.localStore.saveVerification(result, impl.faceMatch.entityId)

        private fun processFaceFlow(impl: DelayedOnboardingRepositoryImpl): SingleSource<*> {
            // The second argument is fixed to false for every call from this flow, and the match
            // type is read from the shared entity at the moment processFaceFlow runs.
            val processFace = impl.repository.processFace(impl.faceMatch.matchType, false)
            // Wraps a successful response into a result
            val toResult = ResultMapper({ processFaceResponse: ProcessFaceResponse ->
                FaceResultWrapper(processFaceResponse = processFaceResponse)
            }, 22)
            val mapped = processFace.map(toResult)
            // Bad request errors become a result, any other error is passed on
            val onError = ResultMapper({ throwable: Throwable ->
                if (throwable.isBadRequestError()) {
                    val faceResultWrapper = FaceResultWrapper(
                        processErrorResponse = throwable
                    )
                    Single.just(faceResultWrapper)
                } else {
                    Single.error(throwable)
                }
            }, 23)
            // A bad request ends as a normal emission with processErrorResponse set, so
            // subscribers must check that field instead of relying on their error path, which sees
            // only the other failures.
            val maybeFaceFlow = mapped.onErrorResumeNext(onError)
            return maybeFaceFlow
        }
    }
}
