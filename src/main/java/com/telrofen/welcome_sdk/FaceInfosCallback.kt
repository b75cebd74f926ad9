/*
 * Passes the list's size to Zh.e_2.a.d, then hands the same list to onGetFacesCompleted; an empty
 * list is still forwarded, with size 0.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.listeners.FaceInfoListener

internal class FaceInfosCallback(private val faceInfoListener: FaceInfoListener) :
        (List<FaceInfo>) -> Unit {

    override fun invoke(result: List<FaceInfo>) {
        notifyFacesFetched(result)
    }

    private fun notifyFacesFetched(faceInfos: List<FaceInfo>) {
        Zh.e_2.a.d("Total items: %s", faceInfos.size)
        faceInfoListener.onGetFacesCompleted(faceInfos)
    }
}
