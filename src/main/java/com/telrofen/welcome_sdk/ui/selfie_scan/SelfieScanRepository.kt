package com.telrofen.welcome_sdk.ui.selfie_scan

import android.graphics.Bitmap
import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.common.RetryCounter
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Data layer of the selfie scan, after the shape of DigitalIdRepository; SelfieScanViewModel
 * drives it. It keeps the selfie the camera captured, uploads it to the server's face endpoint,
 * counts the uploads the server refuses ([RetryCounter]; once none is left, CaptureRetryAttemptsExceeded
 * comes out of [abortEvents]) and publishes the module's [SelfieScanResult] on the ResultBus when
 * the module completes.
 */
internal class SelfieScanRepository(
    val selfieScan: SelfieScan,
    private val incodeWelcome: IncodeWelcome,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val configProvider: ConfigProvider,
) {

    private val _abortEvents = MutableSharedFlow<IncodeException>()

    /** Errors that end the scan whatever the screen shows. */
    val abortEvents: Flow<IncodeException> = _abortEvents

    private val retryCounter = RetryCounter(
        counterTriggeredAction = { _abortEvents.emit(IncodeException.CaptureRetryAttemptsExceeded()) },
        maxRetryCount = UPLOAD_ATTEMPTS,
    )

    private var captureCandidate: Bitmap? = null

    /** The result [completeModule] publishes; an error set on the way replaces the success. */
    private var moduleResult: SelfieScanResult? = null

    /** How long the camera tries to capture on its own before the user takes the photo by hand. */
    val autoCaptureTimeout: Duration = AUTO_CAPTURE_TIMEOUT

    /** The SDK's settings, which say whether the face analysis checks for spoofing and attributes. */
    fun getInternalConfig(): IncodeWelcome.InternalConfig = configProvider.config

    fun attemptsRemaining(): Int = retryCounter.attemptsRemaining()

    fun canRetry(): Boolean = retryCounter.canRetry()

    fun storeCaptureCandidate(bitmap: Bitmap) {
        captureCandidate = bitmap
    }

    /**
     * Uploads the stored selfie. A refused upload uses up one attempt and throws the server's
     * reason (SelfieScanValidationException.from), or CaptureRetryAttemptsExceeded once none is left.
     */
    suspend fun addFace() {
        val bitmap = checkNotNull(captureCandidate) { "No selfie was captured." }
        try {
            incodeWelcomeRepository.addFace(BitmapUtils.toBase64(bitmap)).blockingFirst()
        } catch (e: Throwable) {
            retryCounter.increaseAttemptCount()
            // Once no attempt is left the scan aborts, and this upload ends with the same error.
            if (retryCounter.checkMaxRetryReachedAndTriggerActionIfNeeded()) {
                throw IncodeException.CaptureRetryAttemptsExceeded()
            }
            throw SelfieScanValidationException.from(e)
        }
    }

    /** Publishes the module's result: the error set on the way, else a success. */
    fun completeModule() {
        ResultBus.publish(moduleResult ?: SelfieScanResult(ResultCode.SUCCESS))
    }

    /**
     * Keeps [exception] as the module's result. In non-UI mode nothing completes the module, so the
     * result is published at once for the non-UI controller.
     */
    fun optionallySetModuleCompleteResultOnError(exception: IncodeException) {
        val result = SelfieScanResult(ResultCode.ERROR, exception)
        moduleResult = result
        if (selfieScan.isNonUiMode) {
            ResultBus.publish(result)
        }
    }

    fun shouldPublishDummyResultInTestMode(): Boolean =
        incodeWelcome.isTestMode()

    /** Publishes a dummy result indicating emulator was detected. */
    fun publishDummyResult() {
        ResultBus.publish(SelfieScanResult(ResultCode.EMULATOR_DETECTED))
    }

    private companion object {
        /** Guessed: the first commit names no number of selfie uploads. */
        const val UPLOAD_ATTEMPTS = 3

        /** Guessed: the first commit names no selfie auto-capture timeout. */
        val AUTO_CAPTURE_TIMEOUT = 20.seconds
    }
}
