/*
 * Reads a named file from the app's assets and returns its full text.
 */
package app.diagnostics

import android.content.Context

class AssetReader(val context: Context) {
    fun readAsset(assetName: String): String {
        val inputStream = context.assets.open(assetName)
        return inputStream.bufferedReader().use { it.readText() }
    }
}
