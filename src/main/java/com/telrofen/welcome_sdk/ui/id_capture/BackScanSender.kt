/*
 * Sends a back-side ID scan request through the repository and blocks the calling thread until the
 * first IdDocumentResponse arrives. BackScanSender takes the repository first and the request
 * second.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.IdDocumentResponse
import com.telrofen.welcome_sdk.data.remote.beans.DigitalIdRequest

private object BackScanSender : (IncodeWelcomeRepository, DigitalIdRequest) -> IdDocumentResponse by sendBackScan

private val sendBackScan: IncodeWelcomeRepository.(DigitalIdRequest) -> IdDocumentResponse = {
    this.sendBackIdScan(it).blockingFirst()
}
