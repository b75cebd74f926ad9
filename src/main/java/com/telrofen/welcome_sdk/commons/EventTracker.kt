package com.telrofen.welcome_sdk.commons

/**
 * The SDK's event tracker: one per Koin container (WelcomeModuleKt binds it as a single), handed to
 * the screen-state manager, the ID capture's analytics and the selfie module's view model, which
 * keeps it as the holder of the screen name. No caller reads anything from it yet.
 */
class EventTracker
