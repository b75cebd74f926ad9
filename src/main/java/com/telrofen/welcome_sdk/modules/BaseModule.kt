package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * What every onboarding module has: its [module] kind, and whether it runs without the SDK's
 * screens (driven by a non-UI controller), which its view models check before showing anything.
 */
@Keep
abstract class BaseModule(val module: Modules) {
    var isNonUiMode: Boolean = false
}
