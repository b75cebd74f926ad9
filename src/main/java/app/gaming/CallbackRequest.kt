package app.gaming

import android.content.Context
import app.core.AuthMode as WebViewMode
import app.domain.AppDomain as AppDomain2
import app.prirovo.AccountLimits
import app.webview2.CoreWebViewConfig
import com.cylanix.coremodules.webview.CoreWebView

/**
 * The content of a responsible-gaming modal (ShowModalCoroutine): a web view, signed in as a second
 * view of the session, on the modal's page (eventPrefix), told which limit it is about and whether
 * to delete it or open the settings.
 */
class CallbackRequest(
    private val presenter: GarriRioPresenter,
    private val eventPrefix: String,
    private val accountLimits: AccountLimits,
    private val deleteLimit: Boolean,
    private val openSettings: Boolean,
    private val appDomain: AppDomain2,
) : (Context) -> CoreWebView {

    override fun invoke(modalContext: Context): CoreWebView {
        return CoreWebView(modalContext).apply {
            setSource("$eventPrefix?limit=${accountLimits.name.lowercase()}&deleteLimit=$deleteLimit&openSettings=$openSettings")
            setConfig(CoreWebViewConfig(
                authMode = WebViewMode.Secondary,
                showHeader = false,
                showFooter = false,
                appDomain = appDomain,
            ))
        }
    }
}
