package app.di9

/**
 * The companion that [ProviderFactory] creates once, when the class is initialised. No caller
 * reads a member of it.
 */
class ProviderFactoryCompanion
