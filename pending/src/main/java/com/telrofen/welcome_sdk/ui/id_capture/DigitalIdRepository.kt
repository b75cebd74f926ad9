/*
 * Turns a captured digital ID document into an IdScanResult and reports it to the host app through
 * ResultBus. storeAndUpload hands three lambdas to processAndReturnResult. That method copies the
 * document from its Uri into a local file, fills the shared metadataBuilder and checks the device
 * environment. Only when neither capture-only nor delayed mode is on does it send the request and
 * run validateResult on the response. The lambdas then persist the result, to delayed-onboarding
 * storage or to the repository with an optional face crop, and wrap it for publishing. The
 * companion object rebuilds the strings validateResult compares against, through reflective calls
 * looked up via MethodCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import Logging.Logger3
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.cipher.state.CipherCursor
import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.ImageType
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.mapper.MetadataMapper
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsent
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.DigitalIdRequest
import com.telrofen.welcome_sdk.data.remote.beans.IdDocumentResponse
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import reflection.MethodCache

/**
 * Data layer for digital ID capture.
 *
 * Handles API communication and persistence for captured digital ID documents.
 */
internal class DigitalIdRepository(
    private val idScan: IdScan,
    private val incodeWelcome: IncodeWelcome,
    private val delayedOnboardingHandler: DelayedOnboardingHandler,
    private val delayedOnboardingRepository: DelayedOnboardingRepository,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val deviceEnvironmentChecker: ConfigProvider,
    private val longLivedScope: CoroutineScope,
) {

    /**
     * Shared across captures: processAndReturnResult overwrites only deviceInfo, captureType and
     * motionStatus before build, so any other field set on this public builder carries into every
     * later request.
     */
    val metadataBuilder: CaptureMetadata.CaptureMetadataBuilder = CaptureMetadata.CaptureMetadataBuilder()

    /**
     * Checks if age assurance UX is enabled in configuration.
     */
    fun isAgeAssuranceUXEnabled(): Boolean =
        incodeWelcome.getInternalConfig().isAgeAssuranceUxEnabled()

    /**
     * Checks if video recording is mandatory for ID capture.
     */
    fun isRecordingMandatory(): Boolean =
        incodeWelcome.getInternalConfig().isRecordingMandatory()

    /**
     * Checks if the ideal environment test is enabled.
     */
    fun isIdealEnvironmentTestEnabled(): Boolean = true

    /**
     * Publishes a result to the host application indicating ID capture completed successfully.
     */
    fun completeIdCapture() {
        // The three publish methods differ only in result code; none of them touches the image
        // file or the repository.
        ResultBus.publish(IdScanCompleted(ResultCode.SUCCESS))
    }

    /**
     * Publishes a terminal error to the host application.
     */
    fun reportTerminalError(throwable: Throwable?) {
        ResultBus.publish(IdScanCompleted(ResultCode.ERROR, throwable))
    }

    /**
     * Publishes a dummy result indicating emulator was detected.
     */
    fun publishDummyResult() {
        ResultBus.publish(IdScanCompleted(ResultCode.EMULATOR_DETECTED))
    }

    /**
     * Checks whether to publish a dummy result in test mode.
     */
    fun shouldPublishDummyResultInTestMode(): Boolean =
        incodeWelcome.isTestMode()

    /**
     * Checks whether the close button should be visible.
     */
    fun showCloseButton(): Boolean =
        incodeWelcome.getInternalConfig().showCloseButton()

    /**
     * Stores the captured digital ID from [uri], uploads it unless in capture-only or delayed mode,
     * persists the result and publishes it to the host application.
     *
     * @param selectedIdType The ID type selected by the user
     * @param documentType Type of the document being scanned
     * @param captureType How the document was captured
     * @param uri URI of the captured document
     * @return The scan result
     */
    suspend fun storeAndUpload(
        selectedIdType: IdScan.IdType,
        documentType: DocumentType,
        captureType: CaptureType,
        uri: Uri,
    ): IdScanResult = processAndReturnResult(
        uri,
        selectedIdType,
        captureType,
        documentType,
        { repository, digitalIdRequest ->
            repository.sendDigitalIdPdf(digitalIdRequest).blockingFirst() as IdDocumentResponse
        },
        { idScanResult ->
            FrontIdScanResult(idScanResult)
        },
        { repository, idScanResult ->
            incodeWelcomeRepository.persistIdType(idScanResult.getActualIdType(), idScanResult.idCategory)
            // persistIdType runs first in every mode. Delayed mode hands the result to the
            // delayed-onboarding handler and skips persistIdFrontResult. Capture-only mode skips
            // the face crop, which reads images back from the server.
            if (isDelayedMode()) {
                idScanResult.storeInDelayMode(documentType)
            } else {
                if (!isCaptureOnlyMode()) {
                    idScanResult.croppedFacePath = extractFaceCropIfNeeded(idScanResult.idCategory!!)
                }
                repository.persistIdFrontResult(idScanResult)
            }
        },
    )

    /**
     * Template for one capture: copy the file, build the request, verify the environment,
     * optionally upload and validate, enrich the result, run afterProcessBlock, then publish the
     * wrapped result. Any failure deletes the copied file and is rethrown to the caller.
     */
    private suspend fun processAndReturnResult(
        uri: Uri,
        selectedIdType: IdScan.IdType,
        captureType: CaptureType,
        documentType: DocumentType,
        processResponseBlock: (IncodeWelcomeRepository, DigitalIdRequest) -> IdDocumentResponse,
        processIdResultBlock: (IdScanResult) -> BaseResult,
        afterProcessBlock: (IncodeWelcomeRepository, IdScanResult) -> Unit,
    ): IdScanResult {
        try {
            // Device info and motion status are sampled at capture time, so each call refreshes
            // them on the shared builder before build.
            metadataBuilder.deviceInfo = CaptureMetadata.DeviceInfo(
                incodeWelcomeRepository.getDeviceFingerprint(),
                incodeWelcome.getScreenDimensions(),
            )
            metadataBuilder.captureType = captureType
            metadataBuilder.motionStatus = incodeWelcome.getDeviceStats().getMotionStatus()
            val metadata = metadataBuilder.build()
            val applicationContext = incodeWelcome.getApplication().applicationContext
            // The Uri content is copied to the same path imageFileFor picks, which is what lets
            // the catch block below delete it by document type alone.
            val imageFile = resolveImageFile(applicationContext, documentType, uri)
            val digitalIdRequest = DigitalIdRequest(
                imageFile,
                idScan.getIdCategory(),
                captureType,
                Math.random().toInt(),
                null,
                null,
                metadata,
            )

            // The device environment is verified in every mode, capture-only included
            val environment = deviceEnvironmentChecker.checkEnvironment()
            // This runs before any upload and in every mode. A DeviceEnvironmentException thrown
            // here is published as an ERROR result in the catch block.
            deviceEnvironmentChecker.requireValidEnvironment(environment)

            // Only when both flags are off is the request sent and checked; otherwise the result
            // is built from idScan and the selected type alone, with no server data.
            val result = if (!isCaptureOnlyMode() && !isDelayedMode()) {
                val response = processResponseBlock(incodeWelcomeRepository, digitalIdRequest)
                // Throws an IdCaptureValidationException for a rejected document, which skips
                // persistence and publishing and lands in the catch block.
                validateResult(response)
                IdScanResult.from(response, idScan, selectedIdType)
            } else {
                IdScanResult.from(idScan, selectedIdType)
            }
            // The local file path and status 0 are set whichever branch built the result.
            result.idImagePath = imageFile.path
            result.scanStatus = 0
            // With no server response in capture-only mode, the image itself and the mapped
            // capture metadata travel inside the result instead.
            if (isCaptureOnlyMode()) {
                result.idImageBase64 = FileUtils.encodeToBase64(imageFile)
                result.metadata = MetadataMapper.toResultMetadata(metadata)
            }
            afterProcessBlock(incodeWelcomeRepository, result)
            // Publishing comes after afterProcessBlock, so the host sees the result only once it
            // has been persisted.
            ResultBus.publish(processIdResultBlock(result))
            return result
        } catch (e: Throwable) {
            // Removes the copied document so a failed capture leaves no file behind; the Boolean
            // from delete is ignored, and it is simply false when the copy never happened.
            deleteImageFile(documentType)
            // Other errors, validation failures included, are not published here and reach the
            // host only through the caller handling the rethrown exception.
            if (e is DeviceEnvironmentException) {
                ResultBus.publish(IdScanCompleted(ResultCode.ERROR, e))
            }
            throw e
        }
    }

    private fun resolveImageFile(
        appContext: Context,
        documentType: DocumentType,
        imageUri: Uri,
    ): File = FileUtils.copyUriToFile(appContext, imageUri, imageFileFor(documentType))

    private fun deleteImageFile(documentType: DocumentType): Boolean =
        imageFileFor(documentType).delete()

    private fun isZoomFrameAllowed(): Boolean =
        !isDelayedMode() && !isCaptureOnlyMode()

    /**
     * Fire-and-forget: the upload runs on longLivedScope so it can outlive the caller, and it is
     * skipped entirely in delayed or capture-only mode.
     */
    internal fun sendZoomedFrameIfNeeded(zoomFrameSource: ZoomFrameSource, bitmap: Bitmap) {
        if (!isZoomFrameAllowed()) return
        longLivedScope.launch {
            try {
                incodeWelcomeRepository
                    .sendZoomedFrame(zoomFrameSource.name, BitmapUtils.toBase64(bitmap))
                    .awaitFirst()
            } catch (e: Exception) {
                // Upload failures are only logged; Throwables that are not Exceptions are not
                // caught here.
                Logger3.e(e)
            }
        }
    }

    /**
     * Returns null when extraction is disabled. Otherwise it downloads the cropped face for the
     * first or second ID from the server and returns whatever path saveFaceCrop gives back.
     */
    private fun extractFaceCropIfNeeded(idCategory: IdCategory): String? =
        if (!incodeWelcome.getInternalConfig().isFaceCropExtractionEnabled()) {
            null
        } else {
            val imageType = ImageType.croppedIDFace
            val isSecond = idCategory == IdCategory.SECOND
            val response = incodeWelcomeRepository
                .getImages(arrayOf(imageType), isSecond)
                .blockingFirst() as ResponseGetImages
            val file = response.getImage(imageType)
            incodeWelcomeRepository.saveFaceCrop(file, isSecond)
        }

    private fun isCaptureOnlyMode(): Boolean = incodeWelcome.isCaptureOnlyMode()

    private fun isDelayedMode(): Boolean = incodeWelcome.isDelayedMode()

    /**
     * Delayed mode stores images in the delayed-onboarding repository, other modes in the
     * repository's images directory; both require documentType.imageFilename to be non-null.
     */
    private fun imageFileFor(documentType: DocumentType): File =
        if (isDelayedMode()) {
            delayedOnboardingRepository.getImageFile(documentType.imageFilename!!)
        } else {
            FileUtils.getFile(incodeWelcomeRepository.getImagesDirectory(), documentType.imageFilename!!)
        }

    /**
     * Validates the response and throws specific validation exceptions.
     *
     * @param response The API response to validate
     * @throws IdCaptureValidationException subtypes for specific validation failures
     */
    private fun validateResult(response: IdDocumentResponse) {
        // Set before any check, so metadata counts as sent for the session even when validation
        // then throws.
        incodeWelcome.setCaptureMetadataSentForThisSession(true)

        if (!response.isDocumentDetected()) {
            // A null fail reason becomes an empty string. The uppercased reason is compared with
            // three strings decoded at call time, and a reason matching none of them falls through
            // to NoDocumentDetected.
            when (response.getFailReason()?.uppercase() ?: "") {
                decodeString(0.toChar(), 19, 0) ->
                    throw IdCaptureValidationException.WrongSide()

                decodeString(0.toChar(), 39, 39) ->
                    throw IdCaptureValidationException.NotDigitalId()

                decodeString(58295.toChar(), 20, 19) ->
                    throw IdCaptureValidationException.UnacceptableId(
                        response.getIdImage(),
                        response.getRejectionReasons() ?: emptyList(),
                    )
            }
            // No document detected
            throw IdCaptureValidationException.NoDocumentDetected()
        } else {
            // Check quality issues
            if (response.getGlare() < 20) {
                // Checks run in this order and only the first failure is thrown: a response with
                // glare 15 and sharpness 10 raises Glare, never Blur.
                throw IdCaptureValidationException.Glare()
            } else if (response.getSharpness() < 20) {
                throw IdCaptureValidationException.Blur()
            } else if (response.shadow > 1.0) {
                throw IdCaptureValidationException.Shadow()
            } else if (!response.isReadable()) {
                throw IdCaptureValidationException.Readability()
            }

            // Reached only for a document that passed every quality check. Required consent
            // content is fetched with a blocking call and stored on IncodeWelcome for later
            // screens.
            val consentInfo = response.getBiometricConsentInfo()
            val biometricConsentImageName = consentInfo.getConsentName()
            if (consentInfo.isConsentRequired()) {
                val biometricConsent = incodeWelcomeRepository.fetchBiometricConsent(biometricConsentImageName).blockingFirst() as BiometricConsent
                incodeWelcome.setBiometricConsentContent(biometricConsent)
            }
        }
    }

    /**
     * Saves the scan result for delayed onboarding.
     */
    private fun IdScanResult.storeInDelayMode(documentType: DocumentType) {
        // Hands the local image path, the type name, whether this is the second ID and the
        // document's validation phase to the delayed-onboarding handler.
        delayedOnboardingHandler.storeIdScan(
            idImagePath,
            getActualIdType().name,
            idCategory == IdCategory.SECOND,
            documentType.toValidationPhase(),
        )
    }

    /**
     * The three vars are read by decodeString and methodName; every decoded string depends on
     * their current values.
     */
    private companion object {
        /** Encoded characters of the strings decoded by [decodeString]. */
        var encodedChars: CharArray = charArrayOf()
        var cipherKey: Long = 1309715988838930918L

        /** Encoded names of the methods used by [decodeString]. */
        var methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Builds a name of 1 - 4 * sizeBase characters: the first byte is 111 - valueBase, and
         * each later byte adds the next entry of methodNameBytes from index 3 - 3 * indexBase
         * onward. With sizeBase 0 the size is 1, so it returns before source is read.
         */
        private fun methodName(valueBase: Int, indexBase: Int, sizeBase: Int): String {
            val source = methodNameBytes
            val size = 1 - sizeBase * 4
            var value = 111 - valueBase
            var index = 3 - indexBase * 3
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value += size
            }
            // Bytes are written as running sums, so each character depends on every earlier entry
            // read from source.
            while (true) {
                bytes[position] = value.toByte()
                position++
                index++
                if (position == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += source!![index]
            }
        }

        /**
         * A Method already in MethodCache under this id wins; resolve runs only on a miss.
         */
        private fun cachedMethod(id: Int, resolve: () -> Any?): Method =
            (MethodCache.get(id) ?: resolve()) as Method

        /**
         * Moves the cursor on through a reflectively resolved static method that receives the
         * cursor twice.
         */
        private fun advance(cursor: CipherCursor) {
            cachedMethod(-646532465) {
                MethodCache.resolve(
                    205, 19, 0.toChar(), -56137409, methodName(3, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }.invoke(null, cursor, cursor)
        }

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] with the given [key].
         */
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // Two passes. The first turns each encoded char into a Long through two reflective
            // calls, the second mixing in the position, cipherKey and key. The second pass keeps
            // the low 16 bits of each Long as a char.
            try {
                val cursor = CipherCursor()
                val decoded = LongArray(length)
                // Both loops change cursor.index only through advance, so each ends only once that
                // call has moved the index up to length; the index is reset to 0 between the
                // passes.
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    val encoded = encodedChars[offset + position]
                    val mixed = cachedMethod(-2002147481) {
                        MethodCache.resolve(
                            1168, 20, 61239.toChar(), -1384612649, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    }.invoke(null, encoded.code) as Long
                    decoded[position] = cachedMethod(1639309338) {
                        // The name arguments for this method come from the length of
                        // methodNameBytes and that length minus 4, both truncated to a byte.
                        val size = methodNameBytes!!.size.toByte()
                        val shifted = (size - 4).toByte()
                        val longType = Long::class.javaPrimitiveType!!
                        MethodCache.resolve(
                            712, 19, 20843.toChar(), 1147419562, methodName(size.toInt(), shifted.toInt(), shifted.toInt()),
                            arrayOf<Class<*>>(longType, longType, longType, Int::class.javaPrimitiveType!!),
                        )
                    }.invoke(null, mixed, position.toLong(), cipherKey, key.code) as Long
                    advance(cursor)
                }
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                    advance(cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause, when present, is rethrown to expose the underlying error.
                throw e.cause ?: e
            }
        }
    }
}
