package app.deeplinks

/**
 * The type that app.di11.ModuleInitializer also binds the [DeepLinkHandler] single as, so either
 * type resolves the same instance. No caller reads a member of it.
 */
interface AppStateStore
