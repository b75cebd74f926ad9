package app.di2

/** The provider of an instance bound into the web view's graph (the plug-in registry, the activity). */
typealias InstanceProvider = dagger.internal.Provider<*>
