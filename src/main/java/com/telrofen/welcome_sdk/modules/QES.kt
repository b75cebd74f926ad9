package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The qualified e-signature module: its screen (QESActivity) lists the session's unsigned
 * documents and has the server sign them with QES (omni/es/process/signQes).
 */
@Keep
class QES : BaseModule(Modules.QE_SIGNATURE)
