package app.account.pages

import webengine.WebViewFactoryEngine

/**
 * The [WebViewFactoryEngine] that the app's screen launcher is built with (ServiceFactory case 19,
 * ProviderDelegate case 0): it adds nothing to the web views of the presented screens.
 */
class EmptyStore : WebViewFactoryEngine
