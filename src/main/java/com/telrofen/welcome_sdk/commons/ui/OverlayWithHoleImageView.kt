package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The camera overlay of the video selfie's recording layout (`binding.VideoRecordingBinding`); the
 * binding only looks it up, so it adds nothing to [AppCompatImageView].
 */
open class OverlayWithHoleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
