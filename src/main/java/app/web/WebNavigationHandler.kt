package app.web

/**
 * Takes the URLs that a web page leaves for: a Venmo page goes to [venmoLauncher], which opens it
 * in the app; any other URL is opened in an outside app when the allow list lets it through
 * (LambdaAdapter case 7).
 */
class WebNavigationHandler(val venmoLauncher: VenmoLauncher) {
    /**
     * Opens a Venmo URL in the app.
     */
    fun interface VenmoLauncher {
        fun open(url: String)
    }
}
