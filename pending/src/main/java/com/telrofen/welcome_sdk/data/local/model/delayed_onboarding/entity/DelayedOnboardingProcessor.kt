package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity

import He.B_2
import Qe.k_2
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

internal class DelayedOnboardingProcessor(
    private val repository: IncodeWelcomeRepository,
    private val localStore: DelayedOnboardingRepository,
    private val model: IdScanEntity
) : SyncSource<Pair<IdDocumentResponse?, IdDocumentResponse?>> {

    /**
     * This is read once at construction, so later changes to the model do not affect isSyncNeeded.
     */
    private val hasBackSide: Boolean = model.hasBackSide

    override val isSyncNeeded: Boolean
        get() = hasBackSide

    override fun observeResults(): B_2<Pair<IdDocumentResponse?, IdDocumentResponse?>> =
        buildPairFlow()

    // Stores the front and back results, deferred until subscription.
    override fun saveResult(result: Pair<IdDocumentResponse?, IdDocumentResponse?>): He.b =
        Qe.g_2({ buildScanFlowStatic(result) }, 0)

    // Sources are deferred so the image files are checked at subscription time.
    private fun frontSource(): B_2<IdDocumentResponse> =
        Ve.b({ Ve.b({ getFrontScanSource() }, 0) }, 0)

    private fun backSource(): B_2<IdDocumentResponse> =
        Ve.b({ getBackScanSource() }, 0)

    private fun getFrontScanSource(): B_2<IdDocumentResponse> =
        scanFileAsSource(model.frontIdImagePath, FrontScanSender())

    private fun getBackScanSource(): B_2<IdDocumentResponse> =
        scanFileAsSource(model.backIdImagePath, BackScanSender)

    private fun scanFileAsSource(
        path: String?,
        sender: (IncodeWelcomeRepository, DigitalIdRequest) -> B_2<IdDocumentResponse>
    ): B_2<IdDocumentResponse> {
        // A null path or a file deleted since capture yields MissingFileException, and no request
        // is built or sent.
        if (path == null || !File(path).exists()) {
            return B_2.d(MissingFileException())
        }
        // isSecondId selects the SECOND category. Otherwise the scan is sent as FIRST.
        val category = if (model.isSecondId) IdCategory.SECOND else IdCategory.FIRST
        val request = DigitalIdRequest(
            File(path),
            category,
            model.entityId,
            0,
            null,
        )
        return sender(repository, request)
    }

    private fun buildPairFlow(): B_2<Pair<IdDocumentResponse?, IdDocumentResponse?>> =
        if (model.idType == "PASSPORT") {
            Ve.g_2(frontSource(), FrontPairMapper, 1)
        } else when (model.scanSide) {
            "FRONT" -> {
                Ve.g_2(frontSource(), BackPairMapper, 1)
            }
            "BACK" -> {
                Ve.g_2(backSource(), BackOnlyPairMapper, 1)
            }
            else -> {
                // Any other scanSide value, including null, sends the front image first and then
                // the back image only when a back image path is set.
                Ve.g_2(frontSource(), BackScanFlowMapper(model, this), 0)
            }
        }

    private fun buildScanFlowStatic(pair: Pair<IdDocumentResponse?, IdDocumentResponse?>): He.b {
        val mapScan = ScanStepFlowMapper(this)
        // Both records use the same model.scanId. They are distinguished only by their ScanStep.
        return He.b.g(
            mapScan.invoke(pair.first, IdScan.ScanStep.FRONT),
            mapScan.invoke(pair.second, IdScan.ScanStep.BACK),
        )
    }

    private object FrontPairMapper : (IdDocumentResponse) -> Pair<IdDocumentResponse?, IdDocumentResponse?> {
        override fun invoke(response: IdDocumentResponse): Pair<IdDocumentResponse?, IdDocumentResponse?> =
            response to null
    }

    /**
     * Despite the name, this puts the response in the first slot, the same as FrontPairMapper.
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

    private class BackScanFlowMapper(
        private val model: IdScanEntity,
        private val processor: DelayedOnboardingProcessor
    ) : (IdDocumentResponse) -> B_2<Pair<IdDocumentResponse?, IdDocumentResponse?>> {

        override fun invoke(response: IdDocumentResponse):
                B_2<Pair<IdDocumentResponse?, IdDocumentResponse?>> {
            val front = response
            val back = model.backIdImagePath
            // A null or empty back path gives a pair with a null back and sends no back request.
            return if (back.isNullOrEmpty()) {
                B_2.e(front to null)
            } else {
                Ve.g_2(processor.backSource(), PairWithBackMapper(front), 1)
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
        (IdDocumentResponse?, IdScan.ScanStep) -> He.b {

        override fun invoke(response: IdDocumentResponse?, step: IdScan.ScanStep): He.b =
            if (response == null) {
                k_2.a
            } else {
                buildScanStepFlow(response, step)
            }

        private fun buildScanStepFlow(response: IdDocumentResponse, step: IdScan.ScanStep): He.b {
            return processor.localStore.buildScanRecord(response, processor.model.scanId, step)
        }
    }

    private class ScanErrorHandler(private val processor: DelayedOnboardingProcessor) :
        (Throwable) -> B_2<IdDocumentResponse> {

        override fun invoke(e: Throwable): B_2<IdDocumentResponse> =
            handleScanError(e)

        fun handleScanError(it: Throwable): B_2<IdDocumentResponse> {
            // A MultipleDocumentsFrontException becomes a response built from the exception and
            // the model's idType, so this case reaches the pair instead of an error. Any other
            // throwable is passed on unchanged.
            return if (it !is MultipleDocumentsFrontException) {
                B_2.d(it)
            } else {
                B_2.e(
                    IdDocumentResponse(
                        it,
                        processor.model.idType
                    )
                )
            }
        }
    }

    private inner class FrontScanSender : (IncodeWelcomeRepository, DigitalIdRequest) -> B_2<IdDocumentResponse> {

        override fun invoke(
            repository: IncodeWelcomeRepository,
            request: DigitalIdRequest
        ): B_2<IdDocumentResponse> =
            Ve.g_2(
                repository.sendFrontIdScan(request)
                    .firstOrError(),
                ScanErrorHandler(this@DelayedOnboardingProcessor),
                2
            )
    }

    /**
     * Unlike FrontScanSender, this sender has no ScanErrorHandler, so back-side errors, including
     * MultipleDocumentsFrontException, are passed on unchanged.
     */
    private object BackScanSender : (IncodeWelcomeRepository, DigitalIdRequest) -> B_2<IdDocumentResponse> {

        override fun invoke(
            repository: IncodeWelcomeRepository,
            request: DigitalIdRequest
        ): B_2<IdDocumentResponse> =
            repository.sendBackIdScan(request)
                .firstOrError()
    }
}
