/*
 * Carries the settings for a web view: cookies, auth mode, display flags, URL blocking and
 * callbacks. The data class supplies equals over the constructor properties. hashCode and toString
 * are written by hand, so fields absent from the constructor still take part with fixed null or
 * false values. withDefaultAuthMode rebuilds a config with its auth mode reset.
 */
package app.webview2

data class CoreWebViewConfig(
    val cookies: Map<String, app.webview2.CookieWithOptions> = emptyMap(),
    val authMode: app.core.AuthMode,
    val scrollEnabled: Boolean = true,
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    val showDepositFooter: Boolean = true,
    val preventNavigationToAccount: Boolean = false,
    val urlBlockList: List<Regex>? = emptyList(),
    val onUrlBlocked: ((String) -> Unit)? = null,
    val onLoadError: ((String, String) -> Unit)? = null,
    val onUrlLoaded: ((String) -> Unit)? = null,
    val onMessage: ((topic: String, method: String, params: String?, promise: kotlinx.coroutines.CompletableDeferred<String>?) -> Unit)? = null,
    val appDomain: app.domain.AppDomain? = null,
    val capabilities: Set<app.webview.plugins.Capability>? = null
) {
    /**
     * Always empty and declared outside the constructor, so it is left out of equals, hashCode,
     * toString and withDefaultAuthMode.
     */
    val pendingList: List<app.webview2.CookieWithOptions> = emptyList()

    // partialUserAgent, showNavigationButtons, depositHardRedirectEnabled, postLoginRedirect,
    // onDepositSuccessRedirect, onUserInteracted, injectedJavascript, bridgeMessageHandlerNames
    // and onPageLoadEvent are always null or false and take part as such.
    override fun hashCode(): Int {
        var result = cookies.hashCode()
        result = result * 31 + authMode.hashCode()
        // Multiplying by 961, which is 31 squared, folds in a null slot for partialUserAgent:
        // (result*31 + 0)*31 + scrollEnabled.
        result = result * 961 + scrollEnabled.hashCode()
        // Stands for showNavigationButtons being false; Boolean false hashes to 1237.
        result = result * 31 + false.hashCode()
        result = result * 31 + showHeader.hashCode()
        result = result * 31 + showFooter.hashCode()
        result = result * 31 + showDepositFooter.hashCode()
        result = result * 31 + preventNavigationToAccount.hashCode()
        result = result * 31 + false.hashCode()
        // 923521 is 31 to the fourth power, stepping over the three null slots postLoginRedirect,
        // onDepositSuccessRedirect and onUserInteracted before urlBlockList.
        result = result * 923521 + (urlBlockList?.hashCode() ?: 0)
        result = result * 31 + (onUrlBlocked?.hashCode() ?: 0)
        result = result * 31 + (onLoadError?.hashCode() ?: 0)
        result = result * 31 + (onUrlLoaded?.hashCode() ?: 0)
        result = result * 31 + (onMessage?.hashCode() ?: 0)
        // 961 again steps over the null injectedJavascript slot.
        result = result * 961 + (appDomain?.hashCode() ?: 0)
        result = result * 31 + (capabilities?.hashCode() ?: 0)
        // The last factor of 961 accounts for the two trailing null slots,
        // bridgeMessageHandlerNames and onPageLoadEvent.
        return result * 961
    }

    override fun toString(): String =
        "CoreWebViewConfig(cookies=$cookies, authMode=$authMode, partialUserAgent=null, scrollEnabled=$scrollEnabled" +
            ", showNavigationButtons=false, showHeader=$showHeader, showFooter=$showFooter" +
            ", showDepositFooter=$showDepositFooter, preventNavigationToAccount=$preventNavigationToAccount" +
            ", depositHardRedirectEnabled=false, postLoginRedirect=null, onDepositSuccessRedirect=null, onUserInteracted=null, urlBlockList=" +
            "$urlBlockList, onUrlBlocked=$onUrlBlocked, onLoadError=$onLoadError" +
            ", onUrlLoaded=$onUrlLoaded, onMessage=$onMessage" +
            ", injectedJavascript=null, appDomain=$appDomain, capabilities=$capabilities" +
            ", bridgeMessageHandlerNames=null, onPageLoadEvent=null)"

    companion object {
        /**
         * Copies every constructor property of c except authMode, which is set to RELOAD. The
         * result equals c.copy(authMode = AuthMode.RELOAD).
         */
        fun withDefaultAuthMode(c: CoreWebViewConfig): CoreWebViewConfig {
            return CoreWebViewConfig(
                cookies = c.cookies,
                authMode = app.core.AuthMode.RELOAD,
                scrollEnabled = c.scrollEnabled,
                showHeader = c.showHeader,
                showFooter = c.showFooter,
                showDepositFooter = c.showDepositFooter,
                preventNavigationToAccount = c.preventNavigationToAccount,
                urlBlockList = c.urlBlockList,
                onUrlBlocked = c.onUrlBlocked,
                onLoadError = c.onLoadError,
                onUrlLoaded = c.onUrlLoaded,
                onMessage = c.onMessage,
                appDomain = c.appDomain,
                capabilities = c.capabilities
            )
        }
    }
}
