package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import androidx.annotation.Keep

/**
 * The live hints an ID scan without UI passes to [NonUiIdScanListener.onRealtimeFeedback], one for
 * each feedback state of the capture screen.
 */
@Keep
public enum class IdScanRealtimeFeedback {
    FillTheFrame,
    MisalignedId,
    BlurryId,
    TooDark,
    GlareId,
    WrongIdSideFront,
    WrongIdSideBack
}
