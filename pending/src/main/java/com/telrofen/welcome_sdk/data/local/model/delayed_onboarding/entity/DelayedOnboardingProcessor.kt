/*
 * Uploads the locally stored ID images for one scan entity and saves the server responses, acting
 * as a SyncSource of front/back response pairs. observeResults decides from idType and scanSide
 * which sides to upload, checks each image file at subscription time and sends it through the
 * repository. A missing path or file fails with MissingFileException. save then writes each
 * non-null side of the pair as a scan record in the local store, front before back. A front upload
 * that fails with MultipleDocumentsFrontException becomes a response instead of an error.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity

import io.reactivex.rxjava3.core.Single
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.onboarding.store.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.remote.beans.IdDocumentResponse
import com.telrofen.welcome_sdk.data.remote.beans.DigitalIdRequest
import com.telrofen.welcome_sdk.data.remote.errors.MultipleDocumentsFrontException
import com.telrofen.welcome_sdk.modules.IdScan
import java.io.File
import kotlin.Pair
import io.reactivex.rxjava3.core.Completable

internal class DelayedOnboardingProcessor(
    private val repository: IncodeWelcomeRepository,
    private val localStore: DelayedOnboardingRepository,
    private val model: IdScanEntity
) : SyncSource<Pair<IdDocumentResponse?, IdDocumentResponse?>> {

    /**
     * This is read once at construction, so later changes to the model do not affect isSynced.
     */
    private val hasBackSide: Boolean = model.hasBackSide

    /**
     * Returns the captured hasBackSide value, so it does not reflect whether save has run.
     */
    override val isSynced: Boolean
        get() = hasBackSide

    /**
     * The branch is picked from the model when this is called, but file checks and uploads run
     * only when the Single is subscribed, and each subscription builds its requests anew.
     */
    override fun observeResults(): Single<Pair<IdDocumentResponse?, IdDocumentResponse?>> =
        buildPairFlow()

    // Stores the front and back results, deferred until subscription.
    override fun save(result: Pair<IdDocumentResponse?, IdDocumentResponse?>): Completable =
        Completable.defer({ buildScanFlowStatic(result) })

    // Sources are deferred so the image files are checked at subscription time.
    private fun frontSource(): Single<IdDocumentResponse> =
        Single.defer({ Single.defer({ getFrontScanSource() }) })

    /**
     * Deferred so the back file is checked at subscription, not when the flow is built.
     */
    private fun backSource(): Single<IdDocumentResponse> =
        Single.defer({ getBackScanSource() })

    private fun getFrontScanSource(): Single<IdDocumentResponse> =
        scanFileAsSource(model.frontIdImagePath, FrontScanSender())

    private fun getBackScanSource(): Single<IdDocumentResponse> =
        scanFileAsSource(model.backIdImagePath, BackScanSender)

    /**
     * Returns an error Single instead of throwing, so a missing file reaches the subscriber as
     * onError. The category follows isSecondId; for example, isSecondId true sends
     * IdCategory.SECOND with the entity's entityId.
     */
    private fun scanFileAsSource(
        path: String?,
        sender: (IncodeWelcomeRepository, DigitalIdRequest) -> Single<IdDocumentResponse>
    ): Single<IdDocumentResponse> {
        if (path == null || !File(path).exists()) {
            return Single.error(MissingFileException())
        }
        val category = if (model.isSecondId) IdCategory.SECOND else IdCategory.FIRST
        val request = DigitalIdRequest(
            File(path),
            category,
            model.entityId,
            0,
            null,
        )
        // The sender picks the endpoint; only the front sender recovers from
        // MultipleDocumentsFrontException.
        return sender(repository, request)
    }

    /**
     * PASSPORT uploads the front only, whatever scanSide is. FRONT also gives (front, null). BACK
     * gives (null, back). Any other side uploads the front and then the back. For example, idType
     * "PASSPORT" with scanSide "BACK" still sends only the front image.
     */
    private fun buildPairFlow(): Single<Pair<IdDocumentResponse?, IdDocumentResponse?>> =
        if (model.idType == "PASSPORT") {
            frontSource().map(FrontPairMapper::invoke)
        } else when (model.scanSide) {
            "FRONT" -> {
                frontSource().map(BackPairMapper::invoke)
            }
            "BACK" -> {
                backSource().map(BackOnlyPairMapper::invoke)
            }
            else -> {
                // The back upload starts only after the front succeeds, so a front error means no
                // back request is sent.
                frontSource().flatMap(BackScanFlowMapper(model, this)::invoke)
            }
        }

    /**
     * concatArray subscribes the steps in order, so the back record is written only after the
     * front one completes, and a front failure skips it.
     */
    private fun buildScanFlowStatic(pair: Pair<IdDocumentResponse?, IdDocumentResponse?>): Completable {
        val mapScan = ScanStepFlowMapper(this)
        return Completable.concatArray(
            mapScan.invoke(pair.first, IdScan.ScanStep.FRONT),
            mapScan.invoke(pair.second, IdScan.ScanStep.BACK),
        )
    }

    private object FrontPairMapper : (IdDocumentResponse) -> Pair<IdDocumentResponse?, IdDocumentResponse?> {
        override fun invoke(response: IdDocumentResponse): Pair<IdDocumentResponse?, IdDocumentResponse?> =
            response to null
    }

    /**
     * Used for the FRONT side and builds the same (response, null) shape as FrontPairMapper.
     */
    private object BackPairMapper : (IdDocumentResponse) -> Pair<IdDocumentResponse?, IdDocumentResponse?> {
        override fun invoke(response: IdDocumentResponse): Pair<IdDocumentResponse?, IdDocumentResponse?> =
            response to null
    }

    private object BackOnlyPairMapper :
        (IdDocumentResponse) -> Pair<IdDocumentResponse?, IdDocumentResponse?> {
        override fun invoke(response: IdDocumentResponse): Pair<IdDocumentResponse?, IdDocumentResponse?> =
            null to response
    }

    /**
     * Holds the processor so it can reach the private backSource.
     */
    private class BackScanFlowMapper(
        private val model: IdScanEntity,
        private val processor: DelayedOnboardingProcessor
    ) : (IdDocumentResponse) -> Single<Pair<IdDocumentResponse?, IdDocumentResponse?>> {

        override fun invoke(response: IdDocumentResponse):
                Single<Pair<IdDocumentResponse?, IdDocumentResponse?>> {
            val front = response
            val back = model.backIdImagePath
            // A null or empty back path yields the front alone. A non-empty path to an absent file
            // fails the whole flow with MissingFileException.
            return if (back.isNullOrEmpty()) {
                Single.just(front to null)
            } else {
                processor.backSource().map(PairWithBackMapper(front)::invoke)
            }
        }

        class PairWithBackMapper(private val front: IdDocumentResponse) :
            (IdDocumentResponse) -> Pair<IdDocumentResponse?, IdDocumentResponse?> {

            override fun invoke(
                back: IdDocumentResponse
            ): Pair<IdDocumentResponse?, IdDocumentResponse?> =
                front to back
        }
    }

    private class ScanStepFlowMapper(private val processor: DelayedOnboardingProcessor) :
        (IdDocumentResponse?, IdScan.ScanStep) -> Completable {

        /**
         * A null side completes at once, so a one-sided pair stores only the side it has.
         */
        override fun invoke(response: IdDocumentResponse?, step: IdScan.ScanStep): Completable =
            if (response == null) {
                Completable.complete()
            } else {
                buildScanStepFlow(response, step)
            }

        private fun buildScanStepFlow(response: IdDocumentResponse, step: IdScan.ScanStep): Completable {
            // Each record is keyed by the model's scanId together with the step, FRONT or BACK.
            return processor.localStore.buildScanRecord(response, processor.model.scanId, step)
        }
    }

    private class ScanErrorHandler(private val processor: DelayedOnboardingProcessor) :
        (Throwable) -> Single<IdDocumentResponse> {

        override fun invoke(e: Throwable): Single<IdDocumentResponse> =
            handleScanError(e)

        fun handleScanError(it: Throwable): Single<IdDocumentResponse> {
            // Every other error passes through unchanged, including the NoSuchElementException
            // that firstOrError raises on an empty stream.
            return if (it !is MultipleDocumentsFrontException) {
                Single.error(it)
            } else {
                Single.just(
                    IdDocumentResponse(
                        it,
                        processor.model.idType
                    )
                )
            }
        }
    }

    /**
     * Declared inner so it can hand the enclosing processor to ScanErrorHandler, which needs the
     * model's idType.
     */
    private inner class FrontScanSender : (IncodeWelcomeRepository, DigitalIdRequest) -> Single<IdDocumentResponse> {

        override fun invoke(
            repository: IncodeWelcomeRepository,
            request: DigitalIdRequest
        ): Single<IdDocumentResponse> =
            repository.sendFrontIdScan(request)
                    .firstOrError().onErrorResumeNext(
                ScanErrorHandler(this@DelayedOnboardingProcessor)::invoke
            )
    }

    /**
     * With no error handler here, any back upload error propagates to the subscriber unchanged.
     */
    private object BackScanSender : (IncodeWelcomeRepository, DigitalIdRequest) -> Single<IdDocumentResponse> {

        override fun invoke(
            repository: IncodeWelcomeRepository,
            request: DigitalIdRequest
        ): Single<IdDocumentResponse> =
            repository.sendBackIdScan(request)
                .firstOrError()
    }
}
