package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.AccessibilityHelper
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider
import com.telrofen.welcome_sdk.commons.utils.ContextProvider
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.mapper.MetadataMapper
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
 * DigitalIdRepository: stores the captured frame, uploads it unless in capture-only or delayed
 * mode, checks the server's answer, persists the result and publishes it to the host application.
 * A refused upload uses up one of the attempts the config allows ([uploadAttemptsRemaining]).
 */
class IdCaptureRepository(
    private val idScan: IdScan,
    private val incodeWelcome: IncodeWelcome,
    private val accessibilityHelper: AccessibilityHelper,
    private val activityActionsHandler: ActivityActionsHandler,
    private val delayedOnboardingRepository: DelayedOnboardingRepository,
    welcomeRepository: IncodeWelcomeRepository,
    private val configProvider: ConfigProvider,
    private val contextProvider: ContextProvider,
    private val coroutineScope: CoroutineScope,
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
     * throws. The returned confidence goes with the upload. Not checked when the capture is not
     * uploaded.
     */
    suspend fun checkEnvironment(): Float = withContext(Dispatchers.IO) {
        if (isCaptureOnlyMode()) {
            0f
        } else {
            val environment = configProvider.checkEnvironment()
            configProvider.requireValidEnvironment(environment)
            environment
        }
    }

    /**
     * Stores [bitmap] as the image of [documentType], uploads it unless in capture-only or delayed
     * mode, persists the result and publishes it to the host application.
     */
    suspend fun storeAndUpload(
        selectedIdType: IdScan.IdType,
        documentType: DocumentType,
        captureType: CaptureType,
        bitmap: Bitmap,
        injectionConfidence: Int,
    ): IdScanResult = withContext(Dispatchers.IO) {
        try {
            metadataBuilder.deviceInfo = CaptureMetadata.DeviceInfo(
                incodeWelcomeRepository.getDeviceFingerprint(),
                incodeWelcome.getScreenDimensions(),
            )
            metadataBuilder.captureType = captureType
            metadataBuilder.motionStatus = incodeWelcome.getDeviceStats().getMotionStatus()
            val metadata = metadataBuilder.build()
            val imageFile = storeImage(documentType, bitmap)
            val request = DigitalIdRequest(
                imageFile,
                idScan.getIdCategory(),
                captureType,
                injectionConfidence,
                null,
                null,
                metadata,
            )

            val result = if (!isCaptureOnlyMode() && !isDelayedMode()) {
                val response = if (documentType == DocumentType.BACK_ID) {
                    incodeWelcomeRepository.sendBackIdScan(request).blockingFirst()
                } else {
                    incodeWelcomeRepository.sendFrontIdScan(request).blockingFirst()
                }
                validateResult(response)
                IdScanResult.from(response, idScan, selectedIdType)
            } else {
                IdScanResult.from(idScan, selectedIdType)
            }
            result.idImagePath = imageFile.path
            result.scanStatus = 0
            if (isCaptureOnlyMode()) {
                result.idImageBase64 = FileUtils.encodeToBase64(imageFile)
                result.metadata = MetadataMapper.toResultMetadata(metadata)
            }
            incodeWelcomeRepository.persistIdType(result.getActualIdType(), result.idCategory)
            // In delayed mode the scan is kept by the view model's DelayedOnboardingHandler.
            if (!isDelayedMode()) {
                if (documentType == DocumentType.BACK_ID) {
                    incodeWelcomeRepository.persistIdBackResult(result)
                } else {
                    incodeWelcomeRepository.persistIdFrontResult(result)
                }
            }
            ResultBus.publish(
                if (documentType == DocumentType.BACK_ID) BackIdScanResult(result) else FrontIdScanResult(result)
            )
            result
        } catch (e: Throwable) {
            imageFileFor(documentType).delete()
            if (e is IncodeException.DeviceEnvironmentException) {
                ResultBus.publish(IdScanCompleted(ResultCode.ERROR, e))
            }
            throw e
        }
    }

    private fun storeImage(documentType: DocumentType, bitmap: Bitmap): File {
        val file = imageFileFor(documentType)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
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

    private fun isCaptureOnlyMode(): Boolean = incodeWelcome.isCaptureOnlyMode()

    private fun isDelayedMode(): Boolean = incodeWelcome.isDelayedMode()

    private fun imageFileFor(documentType: DocumentType): File =
        if (isDelayedMode()) {
            delayedOnboardingRepository.getImageFile(documentType.imageFilename!!)
        } else {
            FileUtils.getFile(incodeWelcomeRepository.getImagesDirectory(), documentType.imageFilename!!)
        }
}
