package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.id_capture.view.CaptureTutorialScreen
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOnboarding
import com.telrofen.welcome_sdk.ui.id_capture.view.DocumentSelectionScreen
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureScreen
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * The screen of a flow's ID scan module (IncodeWelcome.openIdScan): the document selection when the
 * module names no document, its tutorial when it asks for one (InitIdCaptureViewModel), then the
 * capture (IdCaptureScreen) over the document camera and analyzer, as the headless
 * NonUiIdScanController builds them. The capture's end publishes IdScanCompleted (SUCCESS, or the
 * ERROR that ended it) and closes the screen; leaving it publishes USER_CANCELLED.
 */
internal class IdCaptureActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, idScan: IdScan) {
            context.startActivity(Intent(context, IdCaptureActivity::class.java).apply {
                putExtra(EXTRA_ID_SCAN, idScan)
            })
        }

        private const val EXTRA_ID_SCAN = "extra_id_scan"
    }

    private lateinit var idScan: IdScan

    /** The capture's model, made when the capture step first shows (its document is known then). */
    private var captureViewModel: IdCaptureViewModel? = null
    private var cameraPreview: PreviewView? = null

    override val config: Config
        get() = super.config.copy(
            requestOrientationChanges = false,
            cancelledIdResultProvider = { IdScanCompleted(ResultCode.USER_CANCELLED) }
        )

    override fun getModule(): Modules = Modules.ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        idScan = intent.getParcelableExtra(EXTRA_ID_SCAN) ?: run {
            Timber.e("IdScan must not be null.")
            finish()
            return
        }
        handleScreenChanges()
        val model = getKoin().get<InitIdCaptureViewModel> {
            parametersOf(screenNameHolder, idScan, getKoin().get<DelayedOnboardingHandler>())
        }

        setContent(null) {
            KoinContext(getKoin()) {
                IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
                    IdCaptureModuleScreen(model)
                }
            }
        }
    }

    @Composable
    private fun IdCaptureModuleScreen(model: InitIdCaptureViewModel) {
        val state = model.state.collectAsState().value
        when (state.step) {
            InitIdCaptureViewModel.Step.DocumentSelection -> DocumentSelectionScreen(
                onEvent = model::onEvent,
                onTermsClick = {},
                showDigitalIdCard = false,
                disabledSelection = false,
            )
            InitIdCaptureViewModel.Step.Tutorial -> CaptureTutorialScreen(
                onEvent = model::onEvent,
                onBackPressed = closeButtonHandlerOrNull(),
                idType = state.idType ?: IdScan.IdType.ID,
                isLeftButtonEnabled = true,
            )
            // The capture starts once the camera permission is held; quitting the permission
            // onboarding ends the module with PermissionNotGranted, as the selfie scan's does.
            InitIdCaptureViewModel.Step.Capture -> PermissionOnboarding(
                showCloseButton = closeButtonHandlerOrNull() != null,
                onAnswer = {},
                onQuit = {
                    finishScan(IncodeException.PermissionNotGranted(
                        "Camera permission is required for ID scan feature.", Manifest.permission.CAMERA))
                },
            ) {
                val capture = captureViewModel ?: createCapture(state.idType ?: IdScan.IdType.ID)
                IdCaptureScreen(
                    viewModel = capture,
                    cameraPreview = cameraPreview!!,
                    onClose = closeButtonHandlerOrNull(),
                    onFinished = ::finishScan,
                )
            }
        }
    }

    /** The document camera, its analyzer and the capture's model, as NonUiIdScanController makes them. */
    private fun createCapture(idType: IdScan.IdType): IdCaptureViewModel {
        val koin = getKoin()
        val preview = PreviewView(this)
        val analyzerConfig = DocumentAnalyzer.Config(false)
        val documentAnalyzer: DocumentAnalyzer = koin.get { parametersOf(analyzerConfig) }
        val camera = IncodeCamera(
            context = applicationContext,
            lifecycleOwner = this,
            previewView = preview,
            frameAnalyzer = FrameAnalyzerWrapper(documentAnalyzer, frameSizeProvider = { preview.height to preview.width }),
        )
        val repository = koin.get<IdCaptureRepository> { parametersOf(idScan) }
        val model = IdCaptureViewModel(
            repository = repository,
            incodeCamera = camera,
            idType = idType,
            idScan = idScan,
            idCaptureAnalytics = koin.get(),
            scanSettings = koin.get(),
            idCaptureFrameLogger = koin.get { parametersOf(idScan, analyzerConfig) },
            accessibilityHelper = koin.get(),
            timeoutHandler = koin.get { parametersOf(idScan, repository) },
            barcodeScanners = koin.get(),
        )
        cameraPreview = preview
        captureViewModel = model
        return model
    }

    /** The capture ended: with no error once its last side is uploaded, else with the error. */
    private fun finishScan(error: IncodeException?) {
        ResultBus.publish(IdScanCompleted(if (error == null) ResultCode.SUCCESS else ResultCode.ERROR, error))
        closeScreen()
    }

    override fun onDestroy() {
        captureViewModel?.cleanup()
        super.onDestroy()
    }
}
