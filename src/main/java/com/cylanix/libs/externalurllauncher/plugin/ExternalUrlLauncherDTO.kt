package com.cylanix.libs.externalurllauncher.plugin

import androidx.annotation.Keep

/**
 * The page's launchExternalUrl message to the external-URL-launcher plug-in: the URL to open outside
 * the web view.
 */
@Keep
data class ExternalUrlLauncherDTO(val url: String)
