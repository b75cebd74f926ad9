package context

/**
 * A holder of the app's Context; [ContextProvider] is the one Koin gives.
 */
interface ContextHolder
