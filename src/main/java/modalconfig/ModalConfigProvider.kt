package modalconfig

import alert.presenter.ModalPresenterConfig
import app.webview.plugins.Capability

/**
 * A modal plug-in whose page may patch the shown modal's config (account.login.WebViewMessageRouter
 * kind 5): the configs by modal uuid, the capabilities it answers, the uuid of the modal shown
 * (null: the first in [configMap]) and the listener told of each changed config.
 */
interface ModalConfigProvider {
    val configMap: MutableMap<String, ModalPresenterConfig>
    val capabilities: Set<Capability>
    val activeUuidGetter: () -> String?
    val onConfigUpdated: (String, ModalPresenterConfig) -> Unit
}
