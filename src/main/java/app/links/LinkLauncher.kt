package app.links

import account.hub.modal.AccountHubModalPresenter
import app.domain.ICoreConfig
import ioc.ServiceRegistry
import prirovo.TrackAnalyticsUseCase

/**
 * Opens a page of the account menu in the in-app modal: a footer icon's path under the icon's
 * modal title (app.screens.ActionHandler kind 0).
 */
object LinkLauncher {
    /**
     * Opens [url] through [navigator] in a modal titled [title], for the app domain set in
     * CoreConfig; throws IllegalArgumentException when none is set. [analytics] and [flags] are
     * taken as the caller passes them; nothing else is done with them here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun open(navigator: AccountHubModalPresenter, url: String, title: String, analytics: TrackAnalyticsUseCase, flags: Int) {
        val appDomain = ServiceRegistry.getDefault().get(ICoreConfig::class.java)?.firstBufferedValue()?.appDomain
        navigator.openLink(url, title, requireNotNull(appDomain) { "Please ensure that AppDomain is set in CoreConfig" })
    }
}
