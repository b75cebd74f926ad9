package account.hub.modal

import alert.presenter.CloseIcon
import alert.presenter.ModalPresenterConfig
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.domain.AppDomain
import app.modal2.ModalPresenter
import app.modal2.ModalViewModel2
import app.core.AuthMode
import app.webview2.CoreWebViewConfig
import com.cylanix.coremodules.webview.CoreWebView
import ioc.CoreIoC
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The account hub's link presenter (registered on CoreIoC as AccountHubModalPresenter): an in-app link opens its page
 * in a web view inside a modal titled with the item's label (the app's modal presenter), and [onCompletion] runs when
 * that modal is dismissed; an outside link is handed to the system as a view intent.
 */
class HubLinkPresenter(private val coreIoC: CoreIoC, private val context: Context) : AccountHubModalPresenter {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun openLink(url: String, label: String, appDomain: AppDomain, onCompletion: () -> Unit) {
        val presenter = coreIoC.get(ModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
        val modal = Ref.ObjectRef<ModalViewModel2>()
        val config = ModalPresenterConfig(label, null, CloseIcon { modal.element?.dismiss() }, appDomain)
        // The web view loads its source only once it has its config (as the wallet's modal pages give it).
        val shown = presenter.showModal(config) { context ->
            CoreWebView(context).apply {
                this.config = CoreWebViewConfig(authMode = AuthMode.MODAL, appDomain = appDomain)
                source = url
            }
        }
        // The modal's view model arrives once its screen is up; its dismissal ends the link.
        shown.invokeOnCompletion { failure ->
            if (failure == null) {
                modal.element = shown.getCompleted().also { it.onDismissed = onCompletion }
            }
        }
    }

    override fun openExternally(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
