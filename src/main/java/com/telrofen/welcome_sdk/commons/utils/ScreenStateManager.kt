package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.commons.EventTracker
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

/**
 * Follows the screens of a module for the repository and the event tracker; WelcomeModuleKt
 * makes one per lookup. No caller reads anything from it yet.
 */
class ScreenStateManager(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val eventTracker: EventTracker,
    private val modules: Modules,
)
