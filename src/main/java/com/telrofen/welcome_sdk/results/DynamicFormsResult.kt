package com.telrofen.welcome_sdk.results

/**
 * The end of the dynamic forms module (DynamicFormsViewModel): on SUCCESS the [answers] the server
 * accepted, by question id.
 */
class DynamicFormsResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val answers: Map<String, String> = emptyMap(),
) : BaseResult(resultCode, error)
