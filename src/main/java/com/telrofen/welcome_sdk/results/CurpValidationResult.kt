package com.telrofen.welcome_sdk.results

/**
 * The end of one CURP validation attempt: its result code and whether it was the last attempt
 * (CurpValidationResultHandler keeps the module's subscriptions until then).
 */
class CurpValidationResult(
    resultCode: ResultCode,
    val isFinalAttempt: Boolean,
) : BaseResult(resultCode)
