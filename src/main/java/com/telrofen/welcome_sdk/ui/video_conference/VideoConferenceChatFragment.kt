package com.telrofen.welcome_sdk.ui.video_conference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.binding.VideoConferenceChatBinding

/**
 * The video conference's chat (VideoConferenceActivity shows and hides it in its chat container):
 * the messages of the user and the interviewer in ChatAdapter, the interviewer's name, and a field
 * whose Send (ViewClickHandler kind 26) hands the text to the activity's video session. Send is on
 * only while the field holds text (B, TargetConsumer kind 14). No picture of the user is named
 * anywhere, so the user's rows show the avatar placeholder.
 */
class VideoConferenceChatFragment : Fragment() {

    private var binding: VideoConferenceChatBinding? = null
    private val messages = mutableListOf<VideoConferenceChatMessage>()
    private val adapter = ChatAdapter(messages, null)
    private var interviewerName: CharSequence? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VideoConferenceChatBinding.inflate(inflater, container)
        this.binding = binding
        binding.rvChat.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChat.adapter = adapter
        binding.tvInterviewerName.text = interviewerName
        binding.btnSend.setOnClickListener { A(this, it) }
        binding.etChat.doAfterTextChanged { B(this, !it.isNullOrBlank()) }
        B(this, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows the name of the interviewer who joined. */
    fun setInterviewerName(name: CharSequence?) {
        interviewerName = name
        binding?.tvInterviewerName?.text = name
    }

    /** Adds a message the interviewer sent. */
    fun onMessageReceived(text: String) = addMessage(text, VideoConferenceChatMessageAuthor.INTERVIEWER)

    private fun addMessage(text: String, author: VideoConferenceChatMessageAuthor) {
        messages += VideoConferenceChatMessage(text, System.currentTimeMillis(), author)
        adapter.onNewChatMessage()
        binding?.rvChat?.scrollToPosition(messages.size - 1)
    }

    /** Send: the text goes to the interviewer through the activity's video session and joins the chat. */
    private fun send() {
        val binding = binding ?: return
        val text = binding.etChat.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        (activity as? VideoConferenceActivity)?.sendChatMessage(text)
        addMessage(text, VideoConferenceChatMessageAuthor.USER)
        binding.etChat.setText("")
    }

    companion object {
        /** Send's click (ViewClickHandler kind 26). */
        @JvmStatic
        fun A(fragment: VideoConferenceChatFragment, view: View?) {
            fragment.send()
        }

        /** Whether the field holds a message to send (TargetConsumer kind 14): Send is on only then. */
        @JvmStatic
        fun B(fragment: VideoConferenceChatFragment, hasText: Boolean) {
            fragment.binding?.btnSend?.isEnabled = hasText
        }
    }
}
