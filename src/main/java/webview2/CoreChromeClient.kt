/*
 * Makes the WebView's fullscreen video work. onShowCustomView hides the web view, pins the
 * supplied view full-size on a black background in the activity's decor FrameLayout, hides the
 * system bars and posts fullscreen true to the message bridge. onHideCustomView reverses those
 * steps, also resets the requested orientation, and posts fullscreen false. Both share customView,
 * so each show must be matched by a hide. Protected-media permission requests and file chooser
 * launches are handled here too.
 */
package webview2

import diagnostics.ActivityProvider
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import org.json.JSONObject
import webbridge.MessageBridge
import webbridge.OrientationBridge

internal class CoreChromeClient(
    private val coreWebViewActivityProvider: ActivityProvider,
    private val webViewVisibilityHandler: WebViewVisibilityHandler,
    private val messageBridge: MessageBridge,
    private val coreWebView: WebViewApi,
    private val screenOrientationBridge: OrientationBridge
) : WebChromeClient() {

    /**
     * Resolved once, at construction, from whatever activity exists then; if there was none it
     * stays null and bar hiding and showing are skipped.
     */
    private val insetsController = coreWebViewActivityProvider.currentActivity()?.window?.let {
        WindowCompat.getInsetsController(
            it,
            it.decorView
        )
    }
    /**
     * The last view shown. Hiding only makes it invisible, so the next show has to remove it from
     * the decor view first.
     */
    private var customView: View? = null

    /**
     * A new ARGB_8888 bitmap has all pixels at zero, so the poster is a transparent 10x10 image.
     */
    override fun getDefaultVideoPoster(): Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    override fun onHideCustomView() {
        customView?.isVisible = false
        webViewVisibilityHandler.setVisible(isVisible = true)
        insetsController?.show(WindowInsetsCompat.Type.systemBars())
        // Orientation is reset through the orientation bridge's own activity provider, not
        // coreWebViewActivityProvider.
        screenOrientationBridge.activityProvider.currentActivity()?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        messageBridge.onMessage(
            topic = "cylanix/core-webview/fullscreen",
            method = "POST",
            params = JSONObject().put("fullscreen", false).toString(),
            callbackId = null
        )
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only the protected-media resource is granted, even when other resources come in the same
        // request.
        if (request.resources.contains(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)) {
            request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        webViewVisibilityHandler.setVisible(isVisible = false)
        val decorView =
            coreWebViewActivityProvider.currentActivity()?.window?.decorView as? FrameLayout ?: return
        // Removing the earlier view keeps at most one custom view attached to the decor.
        customView?.let {
            decorView.removeView(it)
        }
        customView = view
        customView?.setBackgroundColor(Color.BLACK)
        customView?.isVisible = true
        val fullScreenParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        decorView.addView(customView, fullScreenParams)
        insetsController?.apply {
            // With the bars hidden, a swipe brings them back for a short time only.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        messageBridge.onMessage(
            topic = "cylanix/core-webview/fullscreen",
            method = "POST",
            params = JSONObject().put("fullscreen", true).toString(),
            callbackId = null
        )
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Each missing piece returns false, which tells WebView that no chooser was shown.
        val fragment = coreWebView.getFragment() ?: return false
        val intent = fileChooserParams?.createIntent() ?: return false
        fragment.filePathCallback = filePathCallback ?: return false
        // The fragment's launcher gets the intent's MIME type, and the picked result goes back
        // through the filePathCallback stored on the fragment.
        fragment.fileChooserLauncher.launch(intent.type!!)
        return true
    }
}
