package com.telrofen.welcome_sdk.commons.exceptions

/**
 * A stored capture whose file is gone, so it cannot be uploaded; [cause] is the failure that
 * showed it, if any.
 */
class MissingFileException(cause: Throwable? = null) : Exception(cause)
