/*
 * Sends a front-side ID scan request through the repository and blocks the calling thread until
 * the first IdDocumentResponse arrives. FrontScanSender takes the repository first and the request
 * second.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.IdDocumentResponse
import com.telrofen.welcome_sdk.data.remote.beans.DigitalIdRequest

private object FrontScanSender : (IncodeWelcomeRepository, DigitalIdRequest) -> IdDocumentResponse by sendFrontScan

private val sendFrontScan: IncodeWelcomeRepository.(DigitalIdRequest) -> IdDocumentResponse = {
    this.sendFrontIdScan(it).blockingFirst()
}
