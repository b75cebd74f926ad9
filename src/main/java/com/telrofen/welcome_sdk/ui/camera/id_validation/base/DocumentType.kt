package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/**
 * The document a capture is for: a side of an identity card, a passport, or one of the documents
 * uploaded by the document-upload flow. NONE when the analyzer could not tell.
 */
enum class DocumentType {
    FRONT_ID,
    BACK_ID,
    PASSPORT,
    ADDRESS_STATEMENT,
    MEDICAL_DOC,
    NONE,
}
