package com.telrofen.welcome_sdk.commons.exceptions

/**
 * The server refused a request: [errorCode] is the error code of its answer (null when the answer
 * named none), which the modules map to their own errors (SelfieScanValidationException.from).
 */
class IncodeHttpException(
    message: String? = null,
    val errorCode: Long? = null,
) : IncodeException(message)
