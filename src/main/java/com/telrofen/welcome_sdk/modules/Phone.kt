package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The phone-number module: its screen (PhoneNumberFragment) takes the user's number, formatted as
 * typed for the device's country, and adds it to the session (omni/add/phone).
 */
@Keep
class Phone : BaseModule(Modules.PHONE)
