package com.telrofen.welcome_sdk.commons.exceptions

/**
 * The error a module reports when it failed without a throwable of its own, or for a reason that
 * only [message] describes.
 */
class IncodeGenericError(message: String? = null) : IncodeException(message)
