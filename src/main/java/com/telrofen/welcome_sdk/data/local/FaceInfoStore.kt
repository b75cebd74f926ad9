package com.telrofen.welcome_sdk.data.local

import android.content.Context
import org.json.JSONArray

/**
 * The SDK's local face store (IncodeWelcome.addFace, setFaces, removeFace, removeAllFaces, getFaces): the faces a
 * face login on the device recognizes, one per customer, kept in the app's preferences (the file's name is a guess).
 */
class FaceInfoStore(context: Context) {

    private val preferences = context.getSharedPreferences("incode_face_infos", Context.MODE_PRIVATE)

    @Synchronized
    fun all(): List<FaceInfo> {
        val list = JSONArray(preferences.getString(KEY_FACES, "[]"))
        return (0 until list.length()).map { FaceInfo.fromJson(list.getJSONObject(it)) }
    }

    /** Adds the face, replacing the customer's face kept before. */
    @Synchronized
    fun add(face: FaceInfo) = set(all().filterNot { it.customerUUID == face.customerUUID } + face)

    @Synchronized
    fun set(faces: List<FaceInfo>) {
        preferences.edit().putString(KEY_FACES, JSONArray(faces.map { it.toJson() }).toString()).commit()
    }

    @Synchronized
    fun remove(customerUUID: String) = set(all().filterNot { it.customerUUID == customerUUID })

    private companion object {
        const val KEY_FACES = "faces"
    }
}
