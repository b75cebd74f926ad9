package app.di2

/**
 * The provider of the activity provider that the core web view's chrome client is built with
 * (CompositeProvider's source): the component's provider, read again on every get().
 */
typealias ImageWrapper = dagger.internal.Provider<*>
