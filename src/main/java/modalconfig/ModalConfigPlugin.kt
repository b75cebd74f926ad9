package modalconfig

import account.login.WebViewMessageRouter
import alert.presenter.ModalPresenterConfig
import app.webview.plugins.Capability
import app.webview.plugins.CorePlugin

/**
 * The modal presenter's plug-in of the core web view (app.modal2.ModalPresenter adds it to the registry it is given):
 * a page patches the config of the modal shown (its title) with an updateConfig message (WebViewMessageRouter kind 5),
 * and [onConfigUpdated] hands the changed config to the modal's toolbar. Its id, topic and method are named nowhere in
 * the code and are guessed.
 */
class ModalConfigPlugin(
    override val configMap: MutableMap<String, ModalPresenterConfig>,
    override val activeUuidGetter: () -> String?,
    override val onConfigUpdated: (String, ModalPresenterConfig) -> Unit,
) : ModalConfigProvider, CorePlugin {

    override val id: String = "cylanix/core-modalpresenter/plugin"

    override val capabilities: Set<Capability> = setOf(Capability(1, "modal-presenter", setOf("updateConfig")))

    override val onMessage = WebViewMessageRouter(this, 5)
}
