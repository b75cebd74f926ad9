package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * The camera ID validation's steps: each phase's photo (onImageTaken) is stored ([H]), uploaded
 * as its side (omni/add/front-id/v2, or back-id/v2 for the back), read from the server's answer
 * ([handleFileResult]) and published on the ResultBus as the side's result
 * ([handleValidationResult]); then the next phase is shown, or, after the last one, the
 * validation ends with IdScanCompleted (SUCCESS). A failed upload ends it with ERROR. The uploads
 * go into [disposables] (IncodeWelcome's old-ID-API subscriptions).
 */
open class BaseValidationPresenter(
    private val view: BaseValidationContract.View,
    private val repository: IncodeWelcomeRepository,
    private val imageDir: File,
    private val idScan: IdScan,
    private val phases: List<ValidationPhase>,
    private val disposables: CompositeDisposable,
) {

    /** The phase whose side is captured now. */
    var validationPhase: ValidationPhase = phases.first()
        private set

    fun start() = view.showPhase(validationPhase)

    fun onImageTaken(bitmap: Bitmap) {
        val phase = validationPhase
        disposables.add(
            Single.fromCallable { H(this, bitmap) }
                .map { file -> handleFileResult(this, file, upload(phase, file)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleValidationResult(this, Runnable { showNextPhase() }, it) }, ::onValidationFailed)
        )
    }

    private fun upload(phase: ValidationPhase, file: File): IdDocumentResponse {
        val request = DigitalIdRequest(
            file,
            idScan.getIdCategory(),
            CaptureType.AUTO,
            0,
            // As the ID capture's uploads: one without an id type is an identity card's side.
            if (phase == ValidationPhase.PASSPORT) IdScan.IdType.PASSPORT.name else null,
            null,
            CaptureMetadata.CaptureMetadataBuilder().apply { captureType = CaptureType.AUTO }.build(),
        )
        val sent = if (phase == ValidationPhase.BACK_ID) repository.sendBackIdScan(request) else repository.sendFrontIdScan(request)
        return sent.blockingFirst()
    }

    private fun showNextPhase() {
        val next = phases.indexOf(validationPhase) + 1
        if (next < phases.size) {
            validationPhase = phases[next]
            view.showPhase(validationPhase)
        } else {
            ResultBus.publish(IdScanCompleted(ResultCode.SUCCESS))
            view.closeScreen()
        }
    }

    private fun onValidationFailed(error: Throwable) {
        ResultBus.publish(IdScanCompleted(ResultCode.ERROR, error))
        view.closeScreen()
    }

    /** A validated phase: the side it was and what the server read on it. */
    class IdValidationResult(val phase: ValidationPhase, val idScanResult: IdScanResult)

    companion object {
        /** Stores the phase's photo as a JPEG file, the image that is uploaded. */
        @JvmStatic
        fun H(presenter: BaseValidationPresenter, bitmap: Bitmap): File {
            val file = File(presenter.imageDir, "${presenter.validationPhase.documentType.name.lowercase()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return file
        }

        /** The server's reading of the uploaded [file] ([response]) as the phase's result. */
        @JvmStatic
        fun handleFileResult(presenter: BaseValidationPresenter, file: File, response: Any): IdValidationResult {
            val idType = if (presenter.validationPhase == ValidationPhase.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID
            val result = IdScanResult.from(response as IdDocumentResponse, presenter.idScan, idType)
            result.idImagePath = file.path
            return IdValidationResult(presenter.validationPhase, result)
        }

        /** Publishes the phase's result as its side's (the back's, else the front's), then runs [next]. */
        @JvmStatic
        fun handleValidationResult(presenter: BaseValidationPresenter, next: Runnable, result: IdValidationResult): IdValidationResult {
            ResultBus.publish(
                if (result.phase == ValidationPhase.BACK_ID) BackIdScanResult(result.idScanResult) else FrontIdScanResult(result.idScanResult)
            )
            next.run()
            return result
        }
    }
}
