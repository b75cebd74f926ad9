package app.analytics

/**
 * The signed-in account's source that the container's view model checks the session with when it
 * starts; [AccountHolder] exposes the profile repository as one.
 */
interface AccountSource
