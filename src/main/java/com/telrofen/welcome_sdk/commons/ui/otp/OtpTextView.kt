package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The one-time-code field of the SDK's OTP and captcha layouts (`binding.OtpBinding`,
 * `binding.CaptchaActivityBinding`); the bindings only look it up, so it adds nothing to [FrameLayout].
 */
open class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
