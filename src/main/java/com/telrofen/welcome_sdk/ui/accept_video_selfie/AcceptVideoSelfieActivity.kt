package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.binding.AcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * The video selfie's accept screen (IncodeWelcome.openVideoSelfie opens it before VideoSelfieActivity) on
 * AcceptVideoSelfieBinding: its title and text tell what is recorded; the accept button (ViewClickHandler's last
 * branch, [q0]) publishes AcceptVideoSelfieResult SUCCESS on the ResultBus, leaving the screen USER_CANCELLED.
 */
class AcceptVideoSelfieActivity : BaseActivity() {

    lateinit var binding: AcceptVideoSelfieBinding
        private set

    override fun getModule(): Modules = Modules.VIDEO_SELFIE

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { AcceptVideoSelfieResult(ResultCode.USER_CANCELLED) })

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = AcceptVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnAccept.setOnClickListener { q0(this, it) }
    }

    companion object {
        /** The accept button: the video selfie may start. */
        @JvmStatic
        fun q0(activity: AcceptVideoSelfieActivity, v: View?) {
            ResultBus.publish(AcceptVideoSelfieResult(ResultCode.SUCCESS))
            activity.finish()
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AcceptVideoSelfieActivity::class.java))
        }
    }
}
