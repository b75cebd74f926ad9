package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.welcome_sdk.modules.IdScan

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
    NONE;

    /** The id type the capture frame is laid out for: a passport's, or an identity card's. */
    fun toIdType(): IdScan.IdType = if (this == PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID
}
