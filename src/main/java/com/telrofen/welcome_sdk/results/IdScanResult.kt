package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdDocumentResponse
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * The outcome of one ID side's capture: what the server read from the document (classification,
 * readability, type, issuer, country, fail reason; the fields that delayed onboarding keeps in
 * IdScanResultEntity), the files the capture left (the stored image, the cropped face) and, in
 * capture-only mode, the image as Base64. The capture repositories fill it after the upload.
 */
class IdScanResult(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error) {

    /** Which of the flow's ID scans this capture belongs to. */
    var idCategory: IdCategory? = null

    var scanStep: String? = null

    var classification: Boolean = false

    var readability: Boolean = false

    var typeOfId: String? = null

    var issueName: String? = null

    var issueYear: Int = 0

    var countryCode: String? = null

    var failReason: String? = null

    /** Path of the stored capture. */
    var idImagePath: String? = null

    /** Path of the face cut from the ID, when the flow needs it. */
    var croppedFacePath: String? = null

    /** The stored capture as Base64; set in capture-only mode, where nothing is uploaded. */
    var idImageBase64: String? = null

    var scanStatus: Int = 0

    companion object {
        /**
         * The result of an uploaded side as the server read it: classified and readable, its
         * type of id (else the one the user chose), for the scan's ID category.
         */
        fun from(response: IdDocumentResponse, idScan: IdScan, selectedIdType: IdScan.IdType): IdScanResult =
            IdScanResult(ResultCode.SUCCESS).apply {
                idCategory = idScan.getIdCategory()
                classification = response.isDocumentDetected()
                readability = response.isReadable()
                typeOfId = response.typeOfId ?: selectedIdType.name
            }
    }
}
