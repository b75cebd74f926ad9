package com.telrofen.welcome_sdk.ui.video_conference

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.modal2.ClickDispatcher
import com.opentok.android.Stream
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.binding.VideoConferenceBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.camera.CameraXActivity
import com.telrofen.welcome_sdk.ui.camera.videostreaming.OpenTokSessionWrapper
import io.reactivex.schedulers.Schedulers

/**
 * The video conference module's screen (IncodeWelcome.openVideoConference): the user's front camera shows
 * in its own corner and feeds the stream published on the module's video session (CameraXActivity's
 * initOpenTokSession); the loader shows until the interviewer's stream comes on the session, which then
 * fills the screen, with the interviewer's name. The chat button shows and hides the chat
 * (VideoConferenceChatFragment) and counts the interviewer's messages that came while it was hidden;
 * messages travel as the session's signals of type [CHAT_SIGNAL]. The mute button turns the user's
 * microphone off and on. The interviewer leaving the session ends the module with SUCCESS; hang up,
 * once confirmed (ClickDispatcher kind 25, q0), and leaving the screen end it as USER_CANCELLED; a session
 * that does not connect, or a camera that fails, with ERROR.
 */
class VideoConferenceActivity : CameraXActivity(), OpenTokSessionWrapper.ParticipantListener {

    private lateinit var binding: VideoConferenceBinding
    private var interviewerStream: Stream? = null
    private var unreadMessages = 0
    private var muted = false
    private var ended = false

    private val chat: VideoConferenceChatFragment
        get() = supportFragmentManager.findFragmentByTag(CHAT_TAG) as VideoConferenceChatFragment

    override fun getModule(): Modules = Modules.VIDEO_CONFERENCE

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { VideoConferenceResult(ResultCode.USER_CANCELLED) })

    override fun errorResult(error: Throwable): BaseResult = VideoConferenceResult(ResultCode.ERROR, error)

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = VideoConferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val chat = VideoConferenceChatFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.container_chat_fragment, chat, CHAT_TAG)
            .hide(chat)
            .commitNow()
        binding.btnChat.setOnClickListener { toggleChat() }
        binding.btnMute.setOnClickListener { toggleMute() }
        binding.btnHangUp.setOnClickListener { confirmHangUp() }
        showUnread()
        binding.loadingLayout.visibility = View.VISIBLE
        startCamera(binding.myContainer, IncodeCameraSelector.Facing.FRONT)
        disposables.add(
            initOpenTokSession()
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    runOnUiThread {
                        val session = openTokSession
                        if (result == CameraXActivity.OpenTokSessionInitResult.INITIALIZED && session != null) {
                            session.participantListener = this
                        } else {
                            end(VideoConferenceResult(ResultCode.ERROR, IllegalStateException("The video session did not connect")))
                        }
                    }
                }, { error -> runOnUiThread { end(VideoConferenceResult(ResultCode.ERROR, error)) } })
        )
    }

    /** The camera runs; its frames already feed the session's stream (CameraXActivity). */
    override fun onCameraSourceCreated() {}

    /** The interviewer joined: their video replaces the loader, with their name. */
    override fun onStreamReceived(stream: Stream) {
        if (ended || interviewerStream != null) return
        interviewerStream = stream
        val view = openTokSession?.subscribe(stream) ?: return
        binding.interviewerContainer.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.interviewerName.text = stream.name
        chat.setInterviewerName(stream.name)
        binding.loadingLayout.visibility = View.GONE
    }

    /** The interviewer left: the conference is over. */
    override fun onStreamDropped(stream: Stream) {
        if (stream.streamId == interviewerStream?.streamId) end(VideoConferenceResult(ResultCode.SUCCESS))
    }

    /** A chat message from the interviewer: into the chat, counted while the chat is hidden. */
    override fun onSignalReceived(type: String?, data: String?) {
        if (type != CHAT_SIGNAL || data == null) return
        chat.onMessageReceived(data)
        if (chat.isHidden) {
            unreadMessages++
            showUnread()
        }
    }

    /** A message the user wrote in the chat goes to the interviewer. */
    fun sendChatMessage(text: String) {
        openTokSession?.sendSignal(CHAT_SIGNAL, text)
    }

    /** Shows the chat, which marks its messages read, or hides it. */
    private fun toggleChat() {
        val transaction = supportFragmentManager.beginTransaction()
        if (chat.isHidden) {
            transaction.show(chat)
            unreadMessages = 0
        } else {
            transaction.hide(chat)
        }
        transaction.commitNow()
        showUnread()
    }

    private fun showUnread() {
        binding.txtUnreadChatMessagesNumber.text = unreadMessages.toString()
        binding.txtUnreadChatMessagesNumber.visibility = if (unreadMessages > 0) View.VISIBLE else View.GONE
    }

    private fun toggleMute() {
        muted = !muted
        binding.btnMute.isSelected = muted
        openTokSession?.setPublishAudio(!muted)
    }

    private fun confirmHangUp() {
        AlertDialog.Builder(this)
            .setTitle(R.string.onboard_sdk_video_conference_hang_up_title)
            .setPositiveButton(R.string.onboard_sdk_video_conference_hang_up, ClickDispatcher(this, 25))
            .setNegativeButton(R.string.onboard_sdk_btn_cancel, null)
            .show()
    }

    /** Ends the module once with [result]: leaves the session and closes the screen. */
    private fun end(result: VideoConferenceResult) {
        if (ended) return
        ended = true
        openTokSession?.disconnect()
        ResultBus.publish(result)
        finish()
    }

    companion object {
        private const val CHAT_TAG = "video_conference_chat"

        /** The type of the session's signals that carry the chat's messages. */
        const val CHAT_SIGNAL = "chat"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoConferenceActivity::class.java))
        }

        /** Hang up, confirmed (ClickDispatcher kind 25): the user leaves the conference. */
        @JvmStatic
        fun q0(activity: VideoConferenceActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.end(VideoConferenceResult(ResultCode.USER_CANCELLED))
        }
    }
}
