package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.binding.VideoUploadBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException

/**
 * The upload of the video selfie's recording (VideoSelfieActivity.postProcessRecording) on VideoUploadBinding:
 * the server gives the recording's upload URL (generateVideoSelfieUrl) and the file goes there; while it
 * runs the screen says so; a failed upload shows the network error (an I/O failure) or the failure, and Try
 * again uploads anew. Once uploaded, the module ends (VideoSelfieActivity.onUploaded).
 */
class VideoUploadFragment : Fragment() {

    private lateinit var binding: VideoUploadBinding
    private var upload: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoUploadBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnTryAgain.setOnClickListener { upload() }
        upload()
    }

    private fun upload() {
        showState(binding.containerUploading)
        binding.btnTryAgain.visibility = View.GONE
        val file = File(requireArguments().getString(ARG_FILE)!!)
        upload = IncodeWelcome.getInstance().incodeWelcomeRepository.uploadVideoSelfie(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (requireActivity() as VideoSelfieActivity).onUploaded() }, { error ->
                showState(if (error is IOException) binding.containerNetworkError else binding.containerFailure)
                binding.btnTryAgain.visibility = View.VISIBLE
            })
    }

    private fun showState(state: View) {
        listOf(binding.containerUploading, binding.containerFailure, binding.containerNetworkError)
            .forEach { it.visibility = if (it === state) View.VISIBLE else View.GONE }
    }

    override fun onDestroyView() {
        upload?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_FILE = "arg_recording_file"

        fun newInstance(file: File) = VideoUploadFragment().apply {
            arguments = Bundle().apply { putString(ARG_FILE, file.absolutePath) }
        }
    }
}
