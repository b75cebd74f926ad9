package com.telrofen.welcome_sdk.commons.utils

/**
 * Makes the Retrofit factories of the SDK's HTTP clients; WelcomeModuleKt binds one per container.
 * No caller in the build asks it for anything yet.
 */
class CallAdapterProvider
