package app.di2

/** A provider whose instance is shared by everything that depends on it. */
typealias SharedProvider = dagger.internal.Provider<*>
