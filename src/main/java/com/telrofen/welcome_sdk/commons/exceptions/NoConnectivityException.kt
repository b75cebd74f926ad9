package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

/**
 * A server call that failed because the device is offline (ZoomEnvironmentProcessor goes on with the
 * local result then).
 */
class NoConnectivityException(cause: Throwable? = null) : IOException("No network connection", cause)
