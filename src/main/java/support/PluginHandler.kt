package support

/**
 * The handler that a plug-in descriptor keeps for its pages: a message router
 * ([account.login.WebViewMessageRouter]) or a URL handler
 * ([app.location.errorlauncher.BridgeDispatcher]), read back as the one its getter hands out.
 */
typealias PluginHandler = Function<*>
