package app.cookies

import app.webview.plugins.CorePluginRegistry as ConfigSnapshot

/**
 * Holds the cookie writer together with the plugin registry.
 */
class CookieRegistration(
  val cookieUseCase: CookieWriter,
  val pluginRegistry: ConfigSnapshot,
)
