package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome.InternalConfig

/**
 * Hands the SDK's settings to the modules' repositories: WelcomeModuleKt builds one per container
 * on the InternalConfig and the Context, SelfieScanDependencyProvider passes it to
 * SelfieScanRepository, which reads the selfie settings from [config]. (Guessed: the first commit
 * names only its constructor and the environment checks the ID capture calls.)
 */
class ConfigProvider(
    val config: InternalConfig,
    private val context: Context,
)
