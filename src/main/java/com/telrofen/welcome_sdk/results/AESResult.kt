package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.remote.beans.DocumentReference

/**
 * The end of the e-signature module (AesActivity): SUCCESS once the server has signed the
 * session's unsigned documents; [signedDocuments] are the signed ones when the module asks to
 * download them (AES.downloadDocument), else empty.
 */
class AESResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val signedDocuments: List<DocumentReference> = emptyList(),
) : BaseResult(resultCode, error)
