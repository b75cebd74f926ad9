/*
 * Syncs one stored selfie scan. observeResults reads the image file, encodes it to base64 and
 * uploads it through FaceAdder, while save stores a VerificationResult locally. Both are deferred,
 * so nothing runs until subscription.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h

import io.reactivex.rxjava3.core.Single

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.onboarding.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResult

import java.io.File
import io.reactivex.rxjava3.core.Completable

class SelfieScanUploader(internal val repository: IncodeWelcomeRepository,
                         private val localDataSource: DelayedOnboardingRepository,
                         private val sessionConfig: SelfieScanItem) : SyncSource<VerificationResult> {
    /**
     * isEnabled is read once at construction; isSynced returns this captured value.
     */
    private val enabled = sessionConfig.isEnabled

    override val isSynced: Boolean get() = enabled

    override fun save(result: VerificationResult): Completable {
        return uploadFace(result)
    }

    /**
     * Deferred so the path and file checks run at each subscription, not when observeResults is
     * called.
     */
    override fun observeResults(): Single<VerificationResult> =
            Single.defer({ createFaceUpload() })

    /**
     * The stored result is keyed by the item's id.
     */
    private fun uploadFace(result: VerificationResult): Completable =
            Completable.defer({ localDataSource.saveSelfieScanResult(result, sessionConfig.id) })

    // Encodes the stored selfie and uploads it; a missing image path or file yields a MissingFileException result
    private fun createFaceUpload(): Single<VerificationResult> {
        return sessionConfig
                .imagePath
                ?.takeIf(String::isNotEmpty)
                ?.takeIf { File(it).exists() }
                ?.let {
                    // Order matters: the inner onErrorResumeNext covers only encoding, turning its
                    // failures into MissingFileException, which the outer UploadErrorMapper then
                    // emits as a result; upload errors reach only the outer mapper.
                    Single.fromCallable({ encodeSelfieBase64(sessionConfig) })
                                            .onErrorResumeNext(MissingFileErrorMapper::invoke)
                                    .flatMap(FaceAdder(this, sessionConfig)::invoke)
                            .onErrorResumeNext(UploadErrorMapper::invoke)
                }
                ?: Single.just(VerificationResult(MissingFileException()))
    }

    companion object {
        /**
         * Runs inside fromCallable, so anything thrown while reading or encoding the bitmap
         * becomes an error signal.
         */
        private fun encodeSelfieBase64(config: SelfieScanItem): String {
            return BitmapUtils.getBase64FromBitmap(
                    BitmapUtils.getBitmapFromFile(File(config.imagePath)))
        }
    }
}
