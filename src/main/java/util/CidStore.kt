package util

import android.content.Context
import java.util.UUID

/**
 * Client ids sent with a payment request. The caller stores a new id from [generateCid] under "CID"
 * in the "CID_STORAGE" preferences; [getCids] reads it back with the id of this app session.
 */
object CidStore {

    private val sessionCid: String by lazy { UUID.randomUUID().toString() }

    fun generateCid(context: Context): String = UUID.randomUUID().toString()

    fun getCids(context: Context): Map<String, String?> {
        val prefs = context.getSharedPreferences("CID_STORAGE", 0)
        return mapOf(
            "CID" to prefs.getString("CID", null),
            "SESSION_CID" to sessionCid,
        )
    }
}
