package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.binding.VideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraXActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The video selfie module's screen (IncodeWelcome.openVideoSelfie) on VideoSelfieBinding: the recording
 * (VideoRecordingFragment) runs the module's steps on the front camera while the video session records
 * them, the progress bar follows the steps, and once the recording is stopped (RecordingPostProcessor)
 * VideoUploadFragment uploads it. Its VideoSelfieResult goes on the ResultBus: SUCCESS once uploaded,
 * ERROR with a step's error; leaving the screen (the close button, back) publishes USER_CANCELLED.
 */
class VideoSelfieActivity : CameraXActivity() {

    lateinit var binding: VideoSelfieBinding
        private set

    lateinit var module: VideoSelfie
        private set

    lateinit var progressAdapter: VideoSelfieProgressAdapter
        private set

    override fun getModule(): Modules = Modules.VIDEO_SELFIE

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { VideoSelfieResult(ResultCode.USER_CANCELLED) })

    override fun errorResult(error: Throwable): BaseResult = VideoSelfieResult(ResultCode.ERROR, error)

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        module = moduleOf(intent)
        binding = VideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutUploadSuccess.visibility = View.GONE
        binding.tvFeedbackCenter.visibility = View.GONE
        binding.ivFeedbackIcon.visibility = View.GONE
        progressAdapter = VideoSelfieProgressAdapter(VideoRecordingPresenter.stepsCount(module))
        binding.rvProgressBar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProgressBar.adapter = progressAdapter
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, VideoRecordingFragment()).commitNow()
    }

    private val recordingFragment: VideoRecordingFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? VideoRecordingFragment

    /** The camera runs: the recording starts its steps. */
    override fun onCameraSourceCreated() {
        recordingFragment?.onCameraReady()
    }

    /** The steps' recording is done: it is uploaded (VideoUploadFragment). */
    override suspend fun postProcessRecording(file: File) {
        withContext(Dispatchers.Main) {
            binding.layoutVideoSelfieProgress.visibility = View.GONE
            binding.rvProgressBar.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, VideoUploadFragment.newInstance(file))
                .commitNow()
        }
    }

    /** The recording is uploaded: the module ends. */
    fun onUploaded() {
        binding.layoutUploadSuccess.visibility = View.VISIBLE
        end(VideoSelfieResult(ResultCode.SUCCESS))
    }

    fun end(result: VideoSelfieResult) {
        ResultBus.publish(result)
        finish()
    }

    companion object {
        private const val EXTRA_ID_SCAN = "extra_id_scan"
        private const val EXTRA_QUESTIONS = "extra_questions_count"
        private const val EXTRA_VOICE_CONSENT = "extra_voice_consent"

        /** The video selfie module that an intent of [intentFor] carries. */
        fun moduleOf(intent: Intent) = VideoSelfie(
            intent.getBooleanExtra(EXTRA_ID_SCAN, true),
            intent.getIntExtra(EXTRA_QUESTIONS, 0),
            intent.getBooleanExtra(EXTRA_VOICE_CONSENT, false),
        )

        /** An intent opening [screen] (this one or the checks screen) with [module]'s settings. */
        fun intentFor(context: Context, screen: Class<*>, module: VideoSelfie): Intent =
            Intent(context, screen)
                .putExtra(EXTRA_ID_SCAN, module.idScan)
                .putExtra(EXTRA_QUESTIONS, module.questionsCount)
                .putExtra(EXTRA_VOICE_CONSENT, module.voiceConsent)

        @JvmStatic
        fun start(context: Context, module: VideoSelfie) {
            context.startActivity(intentFor(context, VideoSelfieActivity::class.java, module))
        }
    }
}
