package webview

/**
 * Result carrying the deep link address that was launched.
 */
data class OnDeepLinkLaunched(
    val deeplinkUrl: String,
) : ResultListener
