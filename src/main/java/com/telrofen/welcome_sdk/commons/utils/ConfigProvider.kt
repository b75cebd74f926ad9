package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.os.Build
import com.telrofen.welcome_sdk.IncodeWelcome.InternalConfig
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * Hands the SDK's settings to the modules' repositories: WelcomeModuleKt builds one per container
 * on the InternalConfig and the Context, SelfieScanDependencyProvider passes it to
 * SelfieScanRepository, which reads the selfie settings from [config]. The ID capture's
 * repositories (IdCaptureRepository, DigitalIdRepository) check the device environment through it
 * before an upload. (Guessed: the first commit names only its constructor and the two environment
 * checks.)
 */
class ConfigProvider(
    val config: InternalConfig,
    private val context: Context,
) {

    /**
     * The confidence (0 or 1) that the capture comes from an emulator's camera rather than a
     * device's: the build's emulator marks. Guessed: a plain check on the build's names.
     */
    fun checkEnvironment(): Float =
        if (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" ||
            Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")
        ) 1f else 0f

    /** Throws when [environment] (checkEnvironment) says the device is not a real one. */
    fun requireValidEnvironment(environment: Float) {
        if (environment >= 0.5f) {
            throw IncodeException.DeviceEnvironmentException("The device environment is not safe for a capture")
        }
    }
}
