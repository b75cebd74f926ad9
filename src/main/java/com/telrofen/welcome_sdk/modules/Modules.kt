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
    QE_SIGNATURE,
    COMBINED_CONSENT,
    DYNAMIC_FORMS,
    PHONE,
    OTP,
    ID,
    VIDEO_CONFERENCE,
    FACE_AUTHENTICATION,
    VIDEO_SELFIE,
    ID_VALIDATION,
}
