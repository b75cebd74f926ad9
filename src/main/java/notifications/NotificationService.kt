package notifications

/**
 * The notification service. ServiceModules kind 3 hands it to the core facade (app.di7
 * ServiceModules builds the facade with fifteen services from the Koin scope); callers use no
 * members of it.
 */
interface NotificationService
