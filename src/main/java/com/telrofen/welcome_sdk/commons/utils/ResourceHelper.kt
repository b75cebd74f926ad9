package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

/**
 * The SDK's helper over the Context's resources; WelcomeModuleKt binds one per container. No
 * caller reads anything from it yet.
 */
class ResourceHelper(private val context: Context)
