package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The one-time-code module: its screen (OtpFragment, OtpPresenter) has the server send a code to
 * the session's phone (omni/send/otp) and checks the code the user types (omni/compare/otp).
 */
@Keep
class Otp : BaseModule(Modules.OTP)
