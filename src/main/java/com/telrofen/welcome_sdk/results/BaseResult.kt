package com.telrofen.welcome_sdk.results

/**
 * The result a module reports when it ends: its [resultCode] and, for [ResultCode.ERROR], the
 * [error] that stopped it.
 */
open class BaseResult(
    val resultCode: ResultCode,
    var error: Throwable? = null,
)
