/*
 * Exposes its three constructor arguments as public properties to satisfy CookiePluginSource, and
 * it has no behavior of its own.
 */
package app.webview.plugins2

import app.appinfo.AppInfoCookieProvider
import app.experiment.StaticExperimentConfig
import app.jurisdiction.AccountStore

public class CookiePluginSet(
        public val jurisdictionCookiePlugin: AccountStore,
        public val salesforceCookiePlugin: StaticExperimentConfig,
        public val appInfoCookiePlugin: AppInfoCookieProvider
) : CookiePluginSource
