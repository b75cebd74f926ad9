/*
 * Adapts a base64 selfie into one face upload through the uploader's repository, using the item's
 * delayed onboarding and session config.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h

import io.reactivex.rxjava3.core.SingleSource

import com.telrofen.welcome_sdk.data.remote.beans.VerificationResult

internal class FaceAdder(
        private val uploader: SelfieScanUploader,
        private val config: SelfieScanItem,
) : (String) -> SingleSource<VerificationResult> {

    /**
     * firstOrError keeps the first emission and fails with NoSuchElementException if none arrives.
     */
    override fun invoke(faceBase64: String): SingleSource<VerificationResult> = uploader
            .repository
            .addFace(null, faceBase64, config.delayedOnboarding, config.sessionConfig, null)
            .firstOrError()
}
