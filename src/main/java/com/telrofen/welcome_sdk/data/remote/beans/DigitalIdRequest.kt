package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import java.io.File

/**
 * One captured ID image to upload (IncodeWelcomeRepository.sendFrontIdScan/sendBackIdScan, the
 * query and header values of OmniApi.uploadIdCapture): the stored image, the flow's ID scan it
 * belongs to, how it was taken, the request id (the camera capture sends its environment check's
 * confidence there), the id type and glare when known, and the capture's metadata. The ID capture
 * repositories build it just before the upload.
 */
class DigitalIdRequest(
    val imageFile: File,
    val idCategory: IdCategory,
    val captureType: CaptureType,
    val internalRequestId: Int,
    val idType: String?,
    val glare: Int?,
    val metadata: CaptureMetadata,
)
