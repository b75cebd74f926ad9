package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The voice waveform of the video selfie's recording layout (`binding.VideoRecordingBinding`); the
 * binding only looks it up, so it adds nothing to [View].
 */
open class WaveformAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
