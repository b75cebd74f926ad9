package app.di2

/**
 * The Dagger factory of the account hub's config store that CompositeProvider kind 1 is built
 * with (read through get()); not app.config6.ConfigResolver, which fetches the config.
 */
typealias ConfigResolver = dagger.internal.Provider<*>
