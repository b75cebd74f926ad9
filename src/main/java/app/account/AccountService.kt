package app.account

import browser.ContextBridge
import ioc.CoreIoC
import urllauncher.ExternalUrlLauncher

/**
 * What app.di2.ProviderFactory builds for any id past 21 from the locator: the session's external
 * URL handler (SessionFeatureFactory kind 1 hands it to the internal-navigation plug-in). A URL opens
 * outside the web view from the application context of [coreIoC], as the app's ContextBridge does.
 */
class AccountService(val coreIoC: CoreIoC) : ExternalUrlLauncher {

    override fun launch(url: String) = ContextBridge(coreIoC.requireApplicationContext()).launch(url)
}
