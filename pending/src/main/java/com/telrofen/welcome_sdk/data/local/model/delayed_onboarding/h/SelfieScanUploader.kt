package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h

import He.B_2

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.onboarding.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResult

import java.io.File

/**
 * Sync source that saves and uploads the selfie described by one SelfieScanItem.
 */
class SelfieScanUploader(internal val repository: IncodeWelcomeRepository,
                         private val localDataSource: DelayedOnboardingRepository,
                         private val sessionConfig: SelfieScanItem) : SyncSource<VerificationResult> {
    /**
     * isEnabled is read once at construction; isSyncNeeded returns this captured value.
     */
    private val enabled = sessionConfig.isEnabled

    override fun isSyncNeeded(): Boolean = enabled

    override fun save(result: VerificationResult): He.b {
        return uploadFace(result)
    }

    override fun observeResults(): B_2<VerificationResult> =
            Ve.b({ createFaceUpload() }, 0)

    /**
     * Saves the result under this selfie config's id.
     */
    private fun uploadFace(result: VerificationResult): He.b =
            Qe.g_2({ localDataSource.saveSelfieScanResult(result, sessionConfig.id) }, 0)

    // Encodes the stored selfie and uploads it; a missing image path or file yields a MissingFileException result
    private fun createFaceUpload(): B_2<VerificationResult> {
        // An empty path or a missing file goes straight to the MissingFileException result, with
        // no read or upload.
        return sessionConfig
                .imagePath
                ?.takeIf(String::isNotEmpty)
                ?.takeIf { File(it).exists() }
                ?.let {
                    // Encoding failures become MissingFileException, FaceAdder uploads the encoded
                    // face, and UploadErrorMapper decides which errors become results.
                    Ve.g_2(
                            Ve.g_2(
                                    Ve.g_2(Ve.b({ encodeSelfieBase64(sessionConfig) }, 1),
                                            MissingFileErrorMapper, 2),
                                    FaceAdder(this, sessionConfig), 0),
                            UploadErrorMapper, 2)
                }
                ?: B_2.e(VerificationResult(MissingFileException()))
    }

    companion object {
        /**
         * Reads the file at imagePath again, so it must still exist when this runs.
         */
        private fun encodeSelfieBase64(config: SelfieScanItem): String {
            return BitmapUtils.getBase64FromBitmap(
                    BitmapUtils.getBitmapFromFile(File(config.imagePath)))
        }
    }
}
