package app.deeplinks

/**
 * The app's deep-link handler, a Koin single (KoinDefinitionFactory kind 25): the host that the
 * app's deep links use (DEEPLINKS_HOST) and its own URL scheme (DEEPLINKS_SCHEME, null when the
 * product has none). ModuleInitializer binds it as [AppStateStore] as well.
 */
class DeepLinkHandler(
    val host: String,
    val deepLinkScheme: String?,
) : AppStateStore
