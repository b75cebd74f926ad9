package com.telrofen.welcome_sdk.results

/**
 * The end of the qualified e-signature module (QESActivity): SUCCESS once the server has signed the
 * session's unsigned documents with QES.
 */
class QESResult(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
