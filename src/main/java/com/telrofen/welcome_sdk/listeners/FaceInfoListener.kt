package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.local.FaceInfo

/**
 * Hears the reads of the local face store, or the error that stopped one.
 */
@Keep
interface FaceInfoListener : BaseListener {
    /** The faces read from the local face store (FaceInfosCallback); an empty store gives an empty list. */
    fun onGetFacesCompleted(faceInfos: List<FaceInfo>)
}
