package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The one-time-code field of the SDK's OTP and captcha layouts (`binding.OtpBinding`,
 * `binding.CaptchaActivityBinding`): a digits field whose typed code the OTP screen reads ([otp]).
 */
open class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The code typed so far. */
    val otp: String
        get() = input.text.toString()
}
