package dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.compose.ui.window.Dialog
import devstack.resolveDevStack
import java.net.URLDecoder

/**
 * Dialog helpers under the name the screens import. [show] is Compose's Dialog: the content is
 * shown in a dialog window, and a back press or an outside tap calls [onDismissRequest]. The
 * verification environments also take a dev stack's host ([resolve]) and a URL's query
 * ([parseQuery]) from here.
 */
object DialogHost {
    @Composable
    fun show(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
        Dialog(onDismissRequest = onDismissRequest, content = content)
    }

    /**
     * The API host of the named dev stack (environment.QaEnvironment, CertEnvironment and
     * DevEnvironment name theirs): devstack.resolveDevStack.
     */
    @JvmStatic
    fun resolve(name: String): String = resolveDevStack(name)

    /**
     * The query parameters of [url] in their order, each value URL-decoded as UTF-8; a key with no
     * "=" maps to null, and a URL without a query gives an empty map (the same reading as
     * WebHosts gives a custom web URL's query).
     */
    @JvmStatic
    fun parseQuery(url: String): LinkedHashMap<String, String?> {
        val params = LinkedHashMap<String, String?>()
        val query = url.substringBefore('#').split("?", limit = 2).getOrNull(1) ?: return params
        query.split("&").filter { it.isNotEmpty() }.forEach { part ->
            val parts = part.split("=", limit = 2)
            params[parts[0]] = parts.getOrNull(1)?.let { URLDecoder.decode(it, "utf-8") }
        }
        return params
    }

    /**
     * Whether the app may read the device's location: the fine or the coarse location permission
     * is granted (the push SDK's location updates wait for it).
     */
    @JvmStatic
    fun hasPermissions(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
