package app.di2

/**
 * The Dagger factory of the account hub's context-config store that CompositeProvider kind 1 is
 * built with (read through get()); not app.config6.EndpointResolver, which resolves endpoints.
 */
typealias EndpointResolver = dagger.internal.Provider<*>
