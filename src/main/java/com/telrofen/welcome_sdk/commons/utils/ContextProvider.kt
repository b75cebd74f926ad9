package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

/**
 * Holds the Context that WelcomeModuleKt builds it on, for the ID capture's repository.
 */
class ContextProvider(val context: Context)
