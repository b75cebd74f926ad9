/*
 * Keeps the WebView's file-chooser callback and a GetContent launcher, which is registered at
 * construction. The picked Uri, or null when nothing is picked, is passed back once, and then the
 * callback is cleared.
 */
package webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class FileChooserFragment : Fragment() {
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            filePathCallback = null
        }
}
