package webbridge

/**
 * The scripts that make a page's bridge to native code: [bridgeScript] defines `coreWebView` (with
 * the Android transport merged in) and [orientationPolyfill] the screen orientation API. The web
 * view client runs both at the start of every page.
 */
interface WebBridge {
    val bridgeScript: String
    val orientationPolyfill: String
}
