package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * The end of the process-ID step: its result code and the OCR data that the server read from the
 * processed ID (null when the step failed; the error mapper then sets [error]).
 */
class IdProcessResult(
    resultCode: ResultCode,
    val ocrData: IncodeWelcome.OCRData?,
) : BaseResult(resultCode)
