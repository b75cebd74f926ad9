package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The kind of an onboarding module, as its screens and module objects name it.
 */
@Keep
enum class Modules {
    SELFIE,
    PROCESS_ID,
    AE_SIGNATURE,
    COMBINED_CONSENT,
    DYNAMIC_FORMS,
    PHONE,
    OTP,
    ID,
    ID_VALIDATION,
}
