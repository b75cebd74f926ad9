package browser

/**
 * Opens a URL outside the web view: the interac plug-in's presenter (WebViewPluginConfig's source,
 * kind 2), which BridgeDispatcher kind 11 hands an interac.ca URL to before it tracks the redirect.
 */
interface WebNavigator {
    fun navigate(url: String)
}
