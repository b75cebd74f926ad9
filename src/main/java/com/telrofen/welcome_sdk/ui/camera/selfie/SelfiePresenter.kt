package com.telrofen.welcome_sdk.ui.camera.selfie

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.FaceLoginData
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieGuidelineSpecs
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin

/**
 * The face login's capture and login (SelfieActivity): the front camera runs the selfie analyzer of the selfie scan
 * (FaceAnalyzer over the recognition kit); its first capture candidate, or the frame taken when the user asks
 * ([capture]), is the selfie. Its face template (the kit's RecogKitAndroid, on the face the kit's detector finds, else
 * on the whole frame) is compared with the faces of the local face store (IncodeWelcome.setFaces, addFace) when it
 * holds any: a login on the device, whose attempt is stored for the sync (FaceLoginSyncManager); else the selfie and
 * its template go to the server's identify call (IncodeWelcomeRepository.identifyFace). The answer makes the
 * FaceAuthenticationResult that the screen ends with (SelfieActivity.handleAuthenticationResult).
 */
class SelfiePresenter(
    private val view: SelfieActivity,
    private val customerUUID: String?,
    koin: Koin,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val recogManager = koin.get<RecogManager>()
    private val repository = koin.get<IncodeWelcomeRepository>()
    private val configProvider = koin.get<ConfigProvider>()
    lateinit var incodeCamera: IncodeCamera<AnalysisEvent>

    /** Set by the first selfie; a later capture is ignored. */
    private var attempting = false

    fun start(preview: PreviewView) {
        val params = SelfieGuidelineSpecs.generateCameraPreviewParams(view.resources)
        val config = FaceAnalyzer.Config(
            isQualityEnabled = false,
            isPaddingEnabled = configProvider.config.getEnableSelfieAntispoof(),
            faceDetectorMinimumFaceSizeDimension = SelfieGuidelineSpecs.getMinFaceSizeDimension(view, params),
            isAttributesEnabled = configProvider.config.getEnableFaceAttributes(),
            saccadesDetectionPoint = { FaceAnalyzer.FaceSizeConstraint(0.1f, 0.1f, 0.9f, 0.9f) },
        )
        val analyzer = recogManager.run {
            FaceAnalyzer.initOrNull(selfieFaceDetectorKit, selfieFaceQualityKitAndroid, recogKitAndroid,
                faceAttributesDetectorKit, facePadKitAndroid, config, params.size)
        }
        incodeCamera = IncodeCameraProvider.generateIncodeCameraForSelfieCaptureV2(view, view, preview, analyzer, true)
        incodeCamera.startCamera(
            IncodeCamera.Config(
                selector = IncodeCameraSelector(IncodeCameraSelector.Facing.FRONT),
                previewResolutionSelector = IncodeCameraConfigurator.selfiePreviewResolutionSelector(),
                analysisResolutionSelector = IncodeCameraConfigurator.selfieAnalysisResolutionSelector()
            )
        )
        scope.launch {
            val error = incodeCamera.cameraState.filterIsInstance<IncodeCameraState.Error>().first()
            if (!attempting) {
                view.end(FaceAuthenticationResult(ResultCode.ERROR, IncodeException.CameraConfigurationException(error.exception)))
            }
        }
        scope.launch {
            login(incodeCamera.analysisEvents.filterIsInstance<FaceAnalysisEvent.FaceCaptureCandidateGenerated>().first().bitmap)
        }
    }

    /** The user takes the selfie: the camera's next frame. */
    fun capture() {
        scope.launch { login(incodeCamera.frameAnalyzerWrapper.singleNextCapture()) }
    }

    private suspend fun login(selfie: Bitmap) {
        if (attempting) return
        attempting = true
        incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = false
        val result = withContext(Dispatchers.IO) {
            val attempt = faceLoginData(selfie)
            val welcome = IncodeWelcome.getInstance()
            val faces = welcome.faceInfoStore.all()
            if (faces.isNotEmpty()) {
                // A login on the device; the server hears of it when the attempts are synced.
                welcome.faceLoginSyncManager.storeAttempt(attempt)
                handleFaceLogin(this@SelfiePresenter, matchLocally(attempt, faces), attempt)
            } else {
                try {
                    handleFaceLogin(this@SelfiePresenter, repository.identifyFace(attempt).blockingGet(), attempt)
                } catch (e: Throwable) {
                    // blockingGet wraps a checked exception (IOException) in a RuntimeException.
                    FaceAuthenticationResult(ResultCode.ERROR, if (e.javaClass == RuntimeException::class.java && e.cause != null) e.cause else e)
                }
            }
        }
        SelfieActivity.handleAuthenticationResult(view, result, null)
    }

    /**
     * The face store's answer to an attempt, as the server's would be: the customer (the attempt's, or any) whose
     * kept template is most alike the selfie's, when the kit's comparison reaches [MATCH_SCORE]; else none.
     */
    private fun matchLocally(attempt: FaceLoginData, faces: List<FaceInfo>): ResponseFaceLogin {
        val kit = checkNotNull(recogManager.recogKitAndroid)
        val best = faces.filter { attempt.customerUUID == null || it.customerUUID == attempt.customerUUID }
            .maxByOrNull { kit.compareTemplates(attempt.template, it.template) }
        val matched = best != null && kit.compareTemplates(attempt.template, best.template) >= MATCH_SCORE
        return ResponseFaceLogin(if (matched) best!!.customerUUID else null, null)
    }

    /** The attempt of [selfie]: the selfie as a JPEG, its face template, the customer asked for and the time. */
    private fun faceLoginData(selfie: Bitmap): FaceLoginData {
        val face = recogManager.selfieFaceDetectorKit?.detect(selfie, 0.4f)?.firstOrNull()
        val template = checkNotNull(recogManager.recogKitAndroid).getTemplate(selfie,
            face?.rightEye?.x ?: 0f, face?.rightEye?.y ?: 0f, face?.leftEye?.x ?: 0f, face?.leftEye?.y ?: 0f, 0f, 0f)
        return FaceLoginData(BitmapUtils.toBase64(selfie), template, customerUUID, System.currentTimeMillis())
    }

    fun stop() {
        scope.cancel()
        if (::incodeCamera.isInitialized) incodeCamera.unbindAll()
    }

    companion object {
        /** Guessed: no file names the score at which two templates are one face. */
        private const val MATCH_SCORE = 0.9f

        /**
         * The login the server's answer makes of an attempt: the customer it names, when the attempt asked for none
         * or for that one, is logged in; else the face is not recognized.
         */
        @JvmStatic
        fun handleFaceLogin(presenter: SelfiePresenter, response: ResponseFaceLogin, attempt: FaceLoginData): FaceAuthenticationResult {
            val customer = response.customerUUID
            return if (customer != null && (attempt.customerUUID == null || attempt.customerUUID == customer)) {
                FaceAuthenticationResult(ResultCode.SUCCESS, null, customer, response.token)
            } else {
                FaceAuthenticationResult(ResultCode.ERROR, IncodeException.FaceNotRecognized())
            }
        }

        /** The first capture candidate among the analyzer's [events] (MultiplexedCallback's converter). */
        @JvmStatic
        fun H(presenter: SelfiePresenter, events: Observable<Any>): Maybe<Any> =
            events.filter { it is FaceAnalysisEvent.FaceCaptureCandidateGenerated }.firstElement()
    }
}
