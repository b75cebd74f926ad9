package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.VideoRecordingBinding
import com.telrofen.welcome_sdk.binding.VoiceConsentDialogBinding
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.publish

/**
 * The video selfie's recording screen (VideoSelfieActivity's fragment) on VideoRecordingBinding: it tells
 * the user the session is recorded (3 s, RecordingPermissionIntroCoroutine), asks for the camera and the
 * microphone (a refused microphone shows its rationale, or AudioPermissionMandatoryDialog once Android no
 * longer asks), opens the front camera under its overlays and, once it runs, has [presenter] record the
 * steps, each of which it shows here. The close button leaves the module.
 */
class VideoRecordingFragment : Fragment(), VideoRecordingContract.View, PermissionsMandatoryContract.View {

    lateinit var binding: VideoRecordingBinding
        private set

    lateinit var presenter: VideoRecordingPresenter
        private set

    /** Where the running step wants the face or the ID in the camera's picture (RoundedHoleRectAction). */
    var positionConstraint: FacePositionConstraint? = null

    private var awaitingSettings = false

    private val activityHost: VideoSelfieActivity get() = requireActivity() as VideoSelfieActivity

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionsResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoRecordingBinding.inflate(inflater, container)
        presenter = VideoRecordingPresenter(this, activityHost)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideStepViews()
        binding.tvFeedbackBottom.visibility = View.GONE
        binding.btnClose.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.groupScreenRecordingPermission.visibility = View.VISIBLE
        show(binding.tvScreenRecordingPermissionSubtitle, R.string.onboard_sdk_video_selfie_recording_intro)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            RecordingPermissionIntroCoroutine(binding, this@VideoRecordingFragment).runSuspend(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (awaitingSettings) {
            awaitingSettings = false
            askForPermissions()
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the camera and the microphone; with both, the camera opens. */
    fun askForPermissions() {
        val missing = PERMISSIONS.filterNot(::isGranted)
        if (missing.isEmpty()) onPermissionsGranted() else permissionRequest.launch(missing.toTypedArray())
    }

    private fun onPermissionsResult() {
        when {
            !isGranted(Manifest.permission.CAMERA) ->
                onError(IncodeException.PermissionNotGranted("The camera permission was denied", Manifest.permission.CAMERA))
            !isGranted(Manifest.permission.RECORD_AUDIO) ->
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    showAudioPermissionRationale()
                } else {
                    AudioPermissionMandatoryDialog.newInstance().also { it.listener = this }.show(childFragmentManager, null)
                }
            else -> onPermissionsGranted()
        }
    }

    /** Why the recording needs the microphone: the user allows it or quits the video selfie. */
    fun showAudioPermissionRationale() {
        hideStepViews()
        binding.groupAudioPermission.visibility = View.VISIBLE
        binding.allowAudioPermission.visibility = View.VISIBLE
        binding.audioPermissionQuitProcess.visibility = View.VISIBLE
        binding.allowAudioPermission.setOnClickListener { askForPermissions() }
        binding.audioPermissionQuitProcess.setOnClickListener { MicrophoneDeniedAction(this)() }
    }

    override fun onBtnOpenSettingsClicked() {
        awaitingSettings = true
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
    }

    private fun onPermissionsGranted() {
        hideStepViews()
        activityHost.startCamera(binding.rootLayout, IncodeCameraSelector.Facing.FRONT)
        binding.circleMainAnchor.post {
            val width = binding.rootLayout.width
            if (width > 0) MinFaceWidthConsumer(presenter).accept(binding.circleMainAnchor.width.toFloat() / width)
        }
    }

    /** The camera runs (VideoSelfieActivity.onCameraSourceCreated): the recording starts. */
    fun onCameraReady() = presenter.start()

    override fun onError(error: Throwable) {
        activity?.let { (it as VideoSelfieActivity).closeAndReportError(error) }
    }

    override fun onStepStarted(index: Int) {
        binding.tvFeedbackBottom.visibility = View.GONE
        activityHost.progressAdapter.currentStep = index
    }

    /** The step's attempt failed; it is tried again. */
    fun onStepRetry() {
        binding.root.post { show(binding.tvFeedbackBottom, R.string.onboard_sdk_video_selfie_try_again) }
    }

    fun getMPreview(): CameraPreview? = activityHost.cameraPreview

    /** Where the preview starts in the screen's layout. */
    fun getPreviewOffsetX(): Float = getMPreview()?.left?.toFloat() ?: 0f

    fun getPreviewOffsetY(): Float = getMPreview()?.top?.toFloat() ?: 0f

    /** The layout's size against the preview's (1 when the preview fills it). */
    val previewToLayoutScale: Float
        get() {
            val preview = getMPreview()?.width ?: 0
            return if (preview > 0) binding.rootLayout.width.toFloat() / preview else 1f
        }

    /** Shows the step's texts that have one and do not cover [anchorView]. */
    fun showCustomUiElementsThatDoNotOverlap(binding: VideoRecordingBinding, anchorView: View) {
        val anchor = Rect(anchorView.left, anchorView.top, anchorView.right, anchorView.bottom)
        listOf(binding.tvFeedbackTopMask, binding.tvFeedbackBottom, binding.tvCustom).forEach { text ->
            val bounds = Rect(text.left, text.top, text.right, text.bottom)
            text.visibility = if (text.text.isNotEmpty() && !Rect.intersects(anchor, bounds)) View.VISIBLE else View.GONE
        }
    }

    fun showSelfieStep() {
        hideStepViews()
        binding.placeholderFace.visibility = View.VISIBLE
        binding.circleMainAnchor.visibility = View.VISIBLE
        binding.ivDashedCircleCameraOutline.visibility = View.VISIBLE
        show(binding.tvFeedbackCenter, R.string.onboard_sdk_video_selfie_selfie)
    }

    /** The ID's side to show: its vignette is cut out of the overlay around the ID's placeholder. */
    fun showIdStep(back: Boolean) {
        hideStepViews()
        val anchor = binding.placeholderId
        anchor.visibility = View.VISIBLE
        if (back) {
            binding.containerFeedbackIdBackCamera.visibility = View.VISIBLE
            show(binding.tvFeedbackIdBackCamera, R.string.onboard_sdk_video_selfie_id_back)
        } else {
            show(binding.tvFeedbackIdFrontCamera, R.string.onboard_sdk_video_selfie_id_front)
        }
        anchor.post { RoundedHoleRectAction(binding, this, anchor)(Rect(anchor.left, anchor.top, anchor.right, anchor.bottom)) }
    }

    /** Asks [question]; the answer is given aloud, on the recording, and the user taps to go on. */
    fun askQuestion(question: String): Single<Unit> = Single.create<Unit> { emitter ->
        hideStepViews()
        binding.layoutTapToAnswer.visibility = View.VISIBLE
        binding.tapToAnswerContent.visibility = View.VISIBLE
        binding.tvCustom.text = question
        binding.tvCustom.visibility = View.VISIBLE
        binding.tapToAnswerContent.setOnClickListener {
            it.setOnClickListener(null)
            emitter.onSuccess(Unit)
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

    override fun showVoiceConsentState(state: VoiceConsentFaceRecognitionState) {
        binding.layoutVoiceConsentFaceRecognition.visibility = if (state == VoiceConsentFaceRecognitionState.FaceScan) View.VISIBLE else View.GONE
        binding.tvVoiceConsentFaceScanInstructions.visibility = binding.layoutVoiceConsentFaceRecognition.visibility
        binding.layoutVoiceConsentFaceMatchError.visibility =
            if (state == VoiceConsentFaceRecognitionState.FaceMatchError) View.VISIBLE else View.GONE
    }

    /** Has the user read the consent's [text] aloud and go on (Continue). */
    fun readVoiceConsent(text: String): Single<Unit> = Single.create<Unit> { emitter ->
        binding.speechToTextInstructions.root.visibility = View.VISIBLE
        binding.tvSpeechInstructions.text = text
        binding.tvSpeechInstructions.visibility = View.VISIBLE
        binding.layoutWaveform.visibility = View.VISIBLE
        binding.waveformAnimation.visibility = View.VISIBLE
        binding.btnContinue.visibility = View.VISIBLE
        binding.btnContinue.setOnClickListener {
            it.setOnClickListener(null)
            emitter.onSuccess(Unit)
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

    /** The voice consent's face did not match: VoiceConsentDialog asks whether to try again. */
    fun askVoiceConsentRetry(): Single<Boolean> = Single.create<Boolean> { emitter ->
        val dialogBinding = VoiceConsentDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialogBinding.tryAgainButton.setOnClickListener { dialog.dismiss(); emitter.onSuccess(true) }
        dialogBinding.doneButton.setOnClickListener { dialog.dismiss(); emitter.onSuccess(false) }
        dialog.show()
    }.subscribeOn(AndroidSchedulers.mainThread())

    /** The camera's next frame, upright and cut to the preview. */
    fun captureFrame(): Single<Bitmap> {
        val camera = activityHost.camera ?: return Single.error(IllegalStateException("The camera is not open"))
        return Single.fromPublisher(publish(Dispatchers.Default) { send(camera.frameAnalyzerWrapper.singleNextCapture()) })
    }

    private fun show(text: TextView, resId: Int) {
        text.setText(resId)
        text.visibility = View.VISIBLE
    }

    /** Hides every step's views (the close button and the logo stay). */
    fun hideStepViews() {
        with(binding) {
            listOf(
                allowAudioPermission, audioPermissionQuitProcess, btnContinue, btnSecondaryContinue, cameraOverlay,
                circleMainAnchor, containerFeedbackIdBackCamera, groupAudioPermission, groupScreenRecordingPermission,
                ivBaseGrayCircleCameraOutline, ivBlurFrame, ivCameraSwitch, ivCameraSwitchOverlay,
                ivDashedCircleCameraOutline, ivFailCircleCameraOutline, ivFailContinueCircleCameraOutline, ivFeedbackIcon,
                ivGrayCircleCameraOutline, ivSuccessCameraOutline, ivTapToAnswerResult, layoutFeedbackTopLenses,
                layoutFeedbackTopMask, layoutTapToAnswer, layoutTapToAnswerProcessing, layoutTapToAnswerResult,
                layoutVoiceConsentFaceMatchError, layoutVoiceConsentFaceRecognition, layoutWaveform, passportOverlay,
                placeholderFace, placeholderId, placeholderPassport, progressBarIdScanBackCamera,
                progressBarIdScanFrontCamera, selfieProgressBar, speechToTextInstructions.root, tapToAnswerContent,
                tvCameraSwitchTitle, tvCustom, tvFeedbackCenter, tvFeedbackIdBackCamera, tvFeedbackIdFrontCamera,
                tvFeedbackTopLenses, tvFeedbackTopMask, tvScreenRecordingPermissionSubtitle, tvSpeechInstructions,
                tvTapToAnswerResult, tvVoiceConsentFaceScanInstructions, waveformAnimation,
            ).forEach { it.visibility = View.GONE }
        }
    }

    companion object {
        private val PERMISSIONS = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}

/**
 * The recording intro has been shown: it goes and the permissions are asked for (on the main thread), unless
 * the user has left the screen meanwhile.
 */
internal fun proceedAfterRecordingPermissionIntro(binding: VideoRecordingBinding, fragment: VideoRecordingFragment) {
    binding.root.post {
        if (!fragment.isAdded || fragment.requireActivity().isFinishing) return@post
        binding.groupScreenRecordingPermission.visibility = View.GONE
        binding.tvScreenRecordingPermissionSubtitle.visibility = View.GONE
        fragment.askForPermissions()
    }
}
