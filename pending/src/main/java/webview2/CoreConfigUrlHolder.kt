package webview2

/**
 * Holds only the provider holder and adds no behaviour.
 */
internal class CoreConfigUrlHolder(
    val coreConfigUrlProvider: CoreConfigProviderHolder
)
