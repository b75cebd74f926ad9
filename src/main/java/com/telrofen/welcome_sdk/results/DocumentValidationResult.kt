package com.telrofen.welcome_sdk.results

/**
 * The end of a document's validation, which PairWithOcr pairs with the OCR data that the server
 * read from it.
 */
class DocumentValidationResult(
    resultCode: ResultCode,
) : BaseResult(resultCode)
