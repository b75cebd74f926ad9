package prirovo

/** A provider of one of the account hub's use cases. */
typealias UseCaseProvider = dagger.internal.Provider<*>
