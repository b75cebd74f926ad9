/*
 * Runs a suspending block, logs any Exception it throws under the GarriRioWrapper tag, then
 * rethrows that same exception.
 */
package app.garririo

import android.util.Log

suspend fun garriRioWrapper(block: suspend () -> Unit) {
        try {
            block.invoke()
        } catch (exception: Exception) {
            Log.e("GarriRioWrapper", "RG client error", exception)
            throw  exception
        }

}
