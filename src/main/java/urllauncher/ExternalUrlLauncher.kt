package urllauncher

/**
 * Opens a URL outside the container's web view (the external-URL-launcher plug-in's work).
 */
interface ExternalUrlLauncher {
    fun launch(url: String)
}
