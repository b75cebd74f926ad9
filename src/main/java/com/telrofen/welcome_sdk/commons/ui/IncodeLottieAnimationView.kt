package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The SDK's Lottie animation view. The tutorial screens listen for the end of its animation
 * through [LottieAnimationEndListener].
 */
open class IncodeLottieAnimationView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {

    /** Told when the animation has played to its end. */
    interface LottieAnimationEndListener {
        fun onLottieAnimationEnd()
    }
}
