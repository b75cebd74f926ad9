package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/**
 * A step of the camera ID validation (ValidationActivity): the side of the document whose photo
 * the screen takes and uploads, and the [documentType] it is uploaded as.
 */
enum class ValidationPhase(val documentType: DocumentType) {
    FRONT_ID(DocumentType.FRONT_ID),
    BACK_ID(DocumentType.BACK_ID),
    PASSPORT(DocumentType.PASSPORT),
}
