package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The face login (face authentication): a selfie is taken on SelfieActivity and the server tells whose face it is.
 * With a [customerUUID] the face is checked against that customer alone (one to one), else against every customer the
 * server knows (one to N). It runs in a flow (IncodeWelcome.openFaceAuthentication) or on its own
 * (IncodeWelcome.startFaceAuthentication).
 */
@Keep
class FaceAuthentication(
    val customerUUID: String? = null
) : BaseModule(Modules.FACE_AUTHENTICATION)
