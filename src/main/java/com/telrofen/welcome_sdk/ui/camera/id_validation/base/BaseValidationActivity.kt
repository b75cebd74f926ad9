package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.FixedSizeCameraBinding
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.CameraXActivity

/**
 * The camera ID validation's screen (ValidationActivity) on the first commit's FixedSizeCameraBinding: the
 * back camera in its camera_preview, and its close button (shown when the SDK shows close buttons), which,
 * as back does, ends the validation with USER_CANCELLED. Once the camera runs, the [presenter] shows its
 * first phase; while a phase is shown, the first camera frame in which the recognition kit finds a
 * document is the phase's photo ([onImageTaken]), which the presenter uploads. A camera that fails ends
 * the validation with its error.
 */
abstract class BaseValidationActivity : CameraXActivity(), BaseValidationContract.View {

    lateinit var presenter: BaseValidationPresenter
        private set

    /** Whether the camera's frames are looked at for the phase's photo. */
    @Volatile
    private var capturing = false

    /** The screen's presenter, made once the screen has its intent. */
    protected abstract fun createPresenter(): BaseValidationPresenter

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { IdScanCompleted(ResultCode.USER_CANCELLED) })

    override fun errorResult(error: Throwable): BaseResult = IdScanCompleted(ResultCode.ERROR, error)

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        presenter = createPresenter()
        val binding = FixedSizeCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val close = closeButtonHandlerOrNull()
        binding.root.findViewById<View>(R.id.btnClose).apply {
            visibility = if (close != null) View.VISIBLE else View.GONE
            setOnClickListener { close?.invoke() }
        }
        val idCaptureKit = IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().idCaptureKitAndroid
        startCamera(
            binding.root.findViewById<ViewGroup>(R.id.camera_preview),
            IncodeCameraSelector.Facing.BACK,
            FrameAnalyzerWrapper.FrameAnalyzer { frame, _ ->
                if (capturing && idCaptureKit.detectId(frame).quad != null) {
                    capturing = false
                    runOnUiThread { onImageTaken(frame) }
                }
            },
        )
    }

    override fun onCameraSourceCreated() = presenter.start()

    override fun onImageTaken(bitmap: Bitmap) = presenter.onImageTaken(bitmap)

    override fun showPhase(phase: ValidationPhase) {
        capturing = true
    }
}
