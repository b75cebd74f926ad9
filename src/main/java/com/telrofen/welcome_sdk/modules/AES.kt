/*
 * Configures the module registered with BaseModule as Modules.AE_SIGNATURE, using upload and
 * download document flags that default to false and can be set directly or through Builder.
 */
package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

@Keep
class AES(
    val uploadDocument: Boolean = false,
    val downloadDocument: Boolean = false
) : BaseModule(Modules.AE_SIGNATURE) {

    @Keep
    class Builder {

        private var uploadDocument = false
        private var downloadDocument = false

        fun setUploadDocument(uploadDocument: Boolean) = apply {
            this.uploadDocument = uploadDocument
        }

        fun setDownloadDocument(downloadDocument: Boolean) = apply {
            this.downloadDocument = downloadDocument
        }

        /**
         * The flags are passed by position, so their order must match the constructor's.
         */
        fun build() =
            AES(
                this.uploadDocument,
                this.downloadDocument
            )
    }
}
