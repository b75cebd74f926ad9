package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.binding.VideoSelfieProgressItemBinding

/**
 * The video selfie's progress bar (VideoSelfieActivity's rvProgressBar): one item a step, the steps done
 * and the one running shown active.
 */
class VideoSelfieProgressAdapter(private val stepsCount: Int) :
    RecyclerView.Adapter<VideoSelfieProgressAdapter.Holder>() {

    class Holder(val binding: VideoSelfieProgressItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** The index of the step running; the steps before it are done. */
    var currentStep: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(VideoSelfieProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int = stepsCount

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.ivVsProgressItemIcon.isActivated = position <= currentStep
        holder.binding.ivVsProgressBar.isActivated = position < currentStep
    }
}
