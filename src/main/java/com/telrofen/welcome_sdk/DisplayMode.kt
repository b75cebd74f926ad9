package com.telrofen.welcome_sdk

/**
 * The SDK screens' theme: light, dark, or as the system is set.
 */
enum class DisplayMode {
    LIGHT,
    DARK,
    SYSTEM,
}
