/*
 * Reads the VideoSelfie module from the intent that start built through
 * VideoSelfieActivity.intentFor and turns it into a list of string resources. A RecyclerView shows
 * that list, and its adapter draws each item's bottom connector except under the last one. The
 * start button passes the same module on to the recording screen and finishes this one, so
 * safeOnCreate is the only place the module is read.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.VideoSelfieChecksBinding
import com.telrofen.welcome_sdk.binding.VideoSelfieChecksItemBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity

/**
 * The video selfie's checks screen on VideoSelfieChecksBinding, opened once the user accepted the video selfie
 * (IncodeWelcome.openVideoSelfie): the list (rvVsChecks) names the checks the module's steps run, one item a step
 * joined to the next by its connector; the start button opens the recording (VideoSelfieActivity). Leaving the
 * screen publishes the video selfie's USER_CANCELLED result.
 */
class VideoSelfieChecksActivity : BaseActivity() {

    lateinit var binding: VideoSelfieChecksBinding
        private set

    override fun getModule(): Modules = Modules.VIDEO_SELFIE

    /**
     * Computed on each read: a copy of the base config with only the cancel result replaced.
     */
    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { VideoSelfieResult(ResultCode.USER_CANCELLED) })

    /**
     * The base setup runs first, and the binding is inflated and set as content before any of its
     * views are touched.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val module = VideoSelfieActivity.moduleOf(intent)
        binding = VideoSelfieChecksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvVsChecks.layoutManager = LinearLayoutManager(this)
        binding.rvVsChecks.adapter = ChecksAdapter(checksOf(module))
        binding.btnStartVideoSelfie.setOnClickListener {
            // Finishing after the start takes this screen off the back stack, so backing out of
            // the recording does not return here.
            VideoSelfieActivity.start(this, module)
            finish()
        }
    }

    /** The checks' titles, in the order VideoRecordingPresenter runs the module's steps. */
    private fun checksOf(module: VideoSelfie): List<Int> {
        // The selfie is always the first item. Example: idScan true, questionsCount 2 and
        // voiceConsent false give selfie, ID front, ID back and questions, four items.
        val checks = mutableListOf(R.string.onboard_sdk_video_selfie_selfie)
        if (module.idScan) {
            checks += R.string.onboard_sdk_video_selfie_id_front
            checks += R.string.onboard_sdk_video_selfie_id_back
        }
        // A count of zero or below adds no questions item.
        if (module.questionsCount > 0) checks += R.string.onboard_sdk_video_selfie_checks_questions
        if (module.voiceConsent) checks += R.string.onboard_sdk_video_selfie_checks_voice_consent
        return checks
    }

    private class ChecksAdapter(private val checks: List<Int>) : RecyclerView.Adapter<ChecksAdapter.Holder>() {

        class Holder(val binding: VideoSelfieChecksItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(VideoSelfieChecksItemBinding.inflate(LayoutInflater.from(parent.context), parent))

        override fun getItemCount(): Int = checks.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvVsChecksItemTitle.setText(checks[position])
            // With four items, positions 0 to 2 show the connector and position 3 hides it.
            // INVISIBLE keeps the connector's space in the layout. A single item shows no
            // connector.
            holder.binding.viewConnectorBottom.visibility = if (position < checks.size - 1) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, module: VideoSelfie) {
            context.startActivity(VideoSelfieActivity.intentFor(context, VideoSelfieChecksActivity::class.java, module))
        }
    }
}
