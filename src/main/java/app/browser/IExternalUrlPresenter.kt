package app.browser

import android.content.Context

/**
 * Opens a URL that the container's web view doesn't load itself, outside it (the payment modal's
 * web view hands every URL outside its allow-list to [present], WebViewContentFactory).
 */
interface IExternalUrlPresenter {
    fun present(context: Context, url: String)
}
