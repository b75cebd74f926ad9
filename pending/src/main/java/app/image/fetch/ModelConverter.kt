/*
 * Converts a model object into the form the image loader fetches, choosing the conversion by the
 * constructor's kind. Kind 0 wraps a byte array in a ByteBuffer, and kind 1 turns a local Uri into
 * a File. Kind 2 renders an HttpUrl as a string, and kinds 3 and 4 produce android.resource URIs
 * that carry a numeric resource id. Any other kind parses a string as a Uri. A null result means
 * the input does not fit the conversion, and data of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.image.fetch

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import ui.content.ContextHolder
import app.image.util.UriUtils
import okhttp3.HttpUrl

/**
 * Converts image data into the form the loader needs; [kind] selects the conversion.
 */
public class ModelConverter(private val kind: Int) {
    public fun map(data: Any, contextHolder: ContextHolder): Any? = when (kind) {
        0 -> ByteBuffer.wrap(data as ByteArray)
        1 -> {
            val uri = data as Uri
            if (!UriUtils.isAssetUri(uri) && (uri.scheme == null || uri.scheme == "file") &&
                uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null
            ) {
                File(uri.path!!)
            } else {
                null
            }
        }
        2 -> (data as HttpUrl).toString()
        3 -> {
            val resId = (data as Number).toInt()
            with(contextHolder.context) {
                // An id with no entry name throws NotFoundException, which is treated as missing,
                // so the result is null rather than a URI to a resource that does not exist.
                val exists = try { resources.getResourceEntryName(resId) != null }
                             catch (e: Resources.NotFoundException) { false }
                if (!exists) null else Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")
            }
        }
        4 -> with(data as Uri) {
            when {
                scheme != ContentResolver.SCHEME_ANDROID_RESOURCE -> null
                authority.isNullOrBlank() || pathSegments.size != 2 -> null
                else -> {
                    val packName = authority.orEmpty()
                    val r = contextHolder.context.packageManager.getResourcesForApplication(packName)
                    val segments = pathSegments
                    val type = segments[0]
                    val name = segments[1]
                    val id = r.getIdentifier(name, type, packName)

                    when (id) {
                        // getIdentifier returns 0 when no resource matches, so an unknown name
                        // throws IllegalStateException instead of returning null.
                        0 -> error("Invalid android.resource URI: $this")
                        else -> Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packName/$id")
                    }
                }
            }
        }
        else -> Uri.parse(data as String)
    }
}
