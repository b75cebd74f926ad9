package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.AccessibilityHelper
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider
import com.telrofen.welcome_sdk.commons.utils.ContextProvider
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.DigitalIdRequest
import com.telrofen.welcome_sdk.data.remote.beans.IdDocumentResponse
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import java.io.FileOutputStream
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data layer of the camera ID capture (front, back or passport), after the shape of
 * DigitalIdRepository: checks the device environment, stores the captured frame, uploads it,
 * checks the server's scores of it and publishes the result to the host application. A refused
 * upload uses up one of the attempts the config allows ([uploadAttemptsRemaining]).
 * IdCaptureModuleKt builds one per scan; IdCaptureViewModel, its collectors and
 * NonUiIdScanController use it.
 */
class IdCaptureRepository(
    private val idScan: IdScan,
    private val incodeWelcome: IncodeWelcome,
    accessibilityHelper: AccessibilityHelper,
    activityActionsHandler: ActivityActionsHandler?,
    delayedOnboardingRepository: DelayedOnboardingRepository,
    welcomeRepository: IncodeWelcomeRepository,
    private val configProvider: ConfigProvider,
    contextProvider: ContextProvider,
    coroutineScope: CoroutineScope,
) {

    val incodeWelcomeRepository: IncodeWelcomeRepository = welcomeRepository

    val metadataBuilder: CaptureMetadata.CaptureMetadataBuilder = CaptureMetadata.CaptureMetadataBuilder()

    /** Uploads the server may still refuse before the capture fails for good. */
    var uploadAttemptsRemaining: Int = incodeWelcome.getInternalConfig().getIdUploadAttempts()
        private set

    /** How long the camera tries to capture on its own before the user takes the photo by hand. */
    val autoCaptureTimeout: Duration
        get() = incodeWelcome.getInternalConfig().getIdAutoCaptureTimeout().seconds

    fun isRecordingMandatory(): Boolean =
        incodeWelcome.getInternalConfig().isRecordingMandatory()

    fun shouldPublishDummyResultInTestMode(): Boolean =
        incodeWelcome.isTestMode()

    /**
     * Checks the device environment (injection detection) before an upload; an unsafe environment
     * ends the scan with an error. The returned confidence goes with the upload.
     */
    suspend fun checkEnvironment(): Float = withContext(Dispatchers.IO) {
        try {
            val environment = configProvider.checkEnvironment()
            configProvider.requireValidEnvironment(environment)
            environment
        } catch (e: IncodeException.DeviceEnvironmentException) {
            ResultBus.publish(IdScanCompleted(ResultCode.ERROR, e))
            throw e
        }
    }

    /**
     * Stores [bitmap] as the image of [documentType], uploads it, checks the server's scores and
     * publishes the side's result to the host application.
     */
    suspend fun storeAndUpload(
        selectedIdType: IdScan.IdType,
        documentType: DocumentType,
        captureType: CaptureType,
        bitmap: Bitmap,
        injectionConfidence: Int,
    ): IdScanResult = withContext(Dispatchers.IO) {
        val imageFile = File(incodeWelcome.getApplication().filesDir, "${documentType.name.lowercase()}.jpg")
        try {
            metadataBuilder.captureType = captureType
            FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            val request = DigitalIdRequest(
                imageFile,
                idScan.getIdCategory(),
                captureType,
                injectionConfidence,
                // The server reads an upload without an id type as an identity card's side.
                if (selectedIdType == IdScan.IdType.PASSPORT) selectedIdType.name else null,
                null,
                metadataBuilder.build(),
            )
            val response = if (documentType == DocumentType.BACK_ID) {
                incodeWelcomeRepository.sendBackIdScan(request).blockingFirst()
            } else {
                incodeWelcomeRepository.sendFrontIdScan(request).blockingFirst()
            }
            validateResult(response)
            val result = IdScanResult.from(response, idScan, selectedIdType)
            result.idImagePath = imageFile.path
            ResultBus.publish(
                if (documentType == DocumentType.BACK_ID) BackIdScanResult(result) else FrontIdScanResult(result)
            )
            result
        } catch (e: Throwable) {
            imageFile.delete()
            throw e
        }
    }

    /**
     * Counts a refused upload against the attempts left, then throws the server's reason, or
     * CaptureRetryAttemptsExceeded once no attempt is left.
     */
    private fun validateResult(response: IdDocumentResponse) {
        incodeWelcome.setCaptureMetadataSentForThisSession(true)
        val refusal: IdCaptureValidationException? = if (!response.isDocumentDetected()) {
            IdCaptureValidationException.NoDocumentDetected()
        } else if (response.getGlare() < 20) {
            IdCaptureValidationException.Glare()
        } else if (response.getSharpness() < 20) {
            IdCaptureValidationException.Blur()
        } else if (response.shadow > 1.0) {
            IdCaptureValidationException.Shadow()
        } else if (!response.isReadable()) {
            IdCaptureValidationException.Readability()
        } else {
            null
        }
        if (refusal != null) {
            uploadAttemptsRemaining--
            throw if (uploadAttemptsRemaining > 0) refusal else IncodeException.CaptureRetryAttemptsExceeded()
        }
    }
}
