package urlblocking

import android.content.Context

/**
 * Asked by the web view client about a URL that no block list matched: true when the link is taken
 * care of here and the web view must not load it.
 */
fun interface LinkHandler {
    fun callback(context: Context, url: String): Boolean
}
