/*
 * Uploads one stored document file through the repository and turns the server's answer into a
 * ResponseWrapper that the sync machinery can persist. sync hands the flow to
 * SyncSource.SyncHelper, observeResults builds the upload chain lazily, and save writes the result
 * to DocumentStore under the upload's id and document type. After a successful scan upload,
 * DocumentTypeRouter picks a follow-up call: address statements also fetch OCR data, medical
 * documents also fetch medical-document results, and other types wrap the scan answer alone.
 * ErrorMapper decides whether a failure becomes a ResponseWrapper carrying the error or stays a
 * stream error.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.steps

import Flows.Completable
import Flows.Single
import Flows.SingleSource
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.utils.JsonUtils2
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.local.repository.onboarding.documents.DocumentStore
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWrapper
import com.telrofen.welcome_sdk.ui.aes.ViewModelHelper
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity_MembersInjector
import android.os.SystemClock
import kotlin.Pair
import java.io.File

class DocumentUploadFlow(
    private val repository: IncodeWelcomeRepository,
    private val documentStore: DocumentStore,
    private val upload: UploadDocument
) : SyncSource<ResponseWrapper> {

    /**
     * Read once at construction, so isSynced keeps this value even if upload.isCached changes
     * later.
     */
    private val cached = upload.isCached

    override val isSynced: Boolean get() = cached

    override fun sync(): Completable =
        SyncSource.SyncHelper.asCompletable(this)

    /**
     * Deferring means the file check and the upload run again on each subscription, not when this
     * method is called.
     */
    override fun observeResults(): Single<out ResponseWrapper> =
        Single.defer { uploadDocument() }

    override fun save(result: ResponseWrapper): Completable =
        Completable.defer { documentStore.saveResult(upload.id, upload.documentType, result) }

    private fun uploadDocument(): SingleSource<ResponseWrapper> {
        val filePath = upload.filePath
        // A null or empty path, or a file that is not on disk, ends in a successful stream whose
        // wrapper holds MissingFileException, so nothing is sent.
        if (filePath != null && filePath.length != 0 && File(filePath).exists()) {
            val documentType = upload.documentType
            val file = File(filePath)
            val args = arrayOf<Any?>(upload)
            val seed1 = ViewModelHelper.cachedUptime()
            val seed2 = ViewModelHelper.cachedUptime()
            val seed3 = ViewModelHelper.cachedUptime()
            // The scan parameter is resolved through the document's static dispatcher.
            val scanParameter = UploadDocument.dispatch(
                ViewModelHelper.cachedUptime(), seed1, seed2, 1789429707, seed3, -1789429707, args
            ) as String
            // onErrorResumeNext comes after flatMap, so failures from the scan upload and from the
            // address or medical follow-up calls all pass through ErrorMapper.
            return repository.sendDocumentScan(documentType, file, scanParameter, null, 0)
                .singleOrError()
                .flatMap(DocumentTypeRouter(upload, this))
                .onErrorResumeNext(ErrorMapper())
        }
        return Single.just(ResponseWrapper(error = MissingFileException()))
    }

    /**
     * The processAddressStatement result is handed to AddressOcrFetcher, which does not use it;
     * the final wrapper pairs the original scan response with the fetched OCR data.
     */
    private fun fetchAddress(upload: ResponseSuccess): Single<ResponseWrapper> =
        repository.processAddressStatement().singleOrError()
            .flatMap(AddressOcrFetcher(this))
            .map(OcrDataPairer(upload))

    /**
     * The medical-document response is paired with the scan response rather than replacing it.
     */
    private fun fetchMedicalDoc(upload: ResponseSuccess): Single<ResponseWrapper> =
        repository.processMedicalDoc().singleOrError()
            .map(MedicalDocPairer(upload))

    private class OcrDataPairer(private val success: ResponseSuccess) :
        (ResponseOCRData) -> ResponseWrapper {
        override fun invoke(ocrData: ResponseOCRData): ResponseWrapper =
            ResponseWrapper(Pair(success, ocrData))
    }

    private class MedicalDocPairer(private val success: ResponseSuccess) :
        (ResponseMedicalDoc) -> ResponseWrapper {
        override fun invoke(medicalDoc: ResponseMedicalDoc): ResponseWrapper {
            return ResponseWrapper(Pair(success, medicalDoc))
        }
    }

    /**
     * Fetches OCR data with the repository's current token, ignoring the success value it
     * receives.
     */
    class AddressOcrFetcher(private val owner: DocumentUploadFlow) :
        (ResponseSuccess) -> SingleSource<ResponseOCRData> {
        override fun invoke(success: ResponseSuccess): SingleSource<ResponseOCRData> =
            owner.repository.fetchOCRData(owner.repository.getToken()).singleOrError()

        companion object {
            @JvmField
            var callCount: Int = 0

            @JvmField
            var lastUptime: Int = 0

            // Refreshes the cached uptime only once every 7156360 calls.
            @JvmStatic
            fun cachedUptime(): Int {
                // With 7156360 as the period, call 0 reads the clock, calls 1 to 7156359 return
                // the stored value, and call 7156360 reads the clock again.
                val count = callCount
                val remainder = count % 7156360
                callCount = count + 1
                if (remainder != 0) {
                    return lastUptime
                }
                // Milliseconds since boot are narrowed to Int by toInt, keeping only the low 32
                // bits.
                lastUptime = SystemClock.uptimeMillis().toInt()
                return lastUptime
            }
        }
    }

    private class DocumentTypeRouter(
        private val upload: UploadDocument,
        private val flow: DocumentUploadFlow
    ) : (ResponseSuccess) -> SingleSource<ResponseWrapper> {

        /**
         * The parameter shadows the field, so this.upload is the UploadDocument whose type picks
         * the route, while upload is the server response.
         */
        override fun invoke(upload: ResponseSuccess): SingleSource<ResponseWrapper> {
            // A response that is not a success is wrapped with a null second element and no
            // follow-up call is made.
            if (!upload.isSuccess()) {
                return Single.just(ResponseWrapper(Pair(upload, null)))
            }
            return when (this.upload.documentType) {
                DocumentType.ADDRESS_STATEMENT -> flow.fetchAddress(upload)
                DocumentType.MEDICAL_DOC -> flow.fetchMedicalDoc(upload)
                else -> Single.just(ResponseWrapper(Pair(upload, null)))
            }
        }
    }

    private class ErrorMapper : (Throwable) -> SingleSource<ResponseWrapper> {
        override fun invoke(throwable: Throwable): SingleSource<ResponseWrapper> {
            // Bad-request errors skip the dispatcher and always become a wrapped error; other
            // errors are wrapped only when the dispatcher returns true.
            if (!throwable.isBadRequestError()) {
                val args = arrayOf<Any?>(JsonUtils2.errorDetails(throwable))
                val seed1 = VideoSelfieActivity_MembersInjector.cachedUptime()
                val seed2 = VideoSelfieActivity_MembersInjector.cachedUptime()
                val seed3 = VideoSelfieActivity_MembersInjector.cachedUptime()
                // Errors that the dispatcher does not accept are passed on unchanged.
                val shouldPassError = JsonUtils2.dispatch(
                    272998681, seed1, VideoSelfieActivity_MembersInjector.cachedUptime(), seed2, args, -272998680, seed3
                ) as Boolean
                if (!shouldPassError) {
                    return Single.error(throwable)
                }
            }
            return Single.just(ResponseWrapper(error = throwable))
        }
    }
}
