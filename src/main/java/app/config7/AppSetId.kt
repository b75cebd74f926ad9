package app.config7

import android.content.Context
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.tasks.await

/**
 * The helper that generates the app set id; CoreConfig.appSetIdFactory builds it ("Helper to
 * generate appSetId"): Play services' id of this app's installation, which CoreConfig hands out
 * as the installation id.
 */
class AppSetId {
    suspend fun get(context: Context): String = AppSet.getClient(context).appSetIdInfo.await().id
}
