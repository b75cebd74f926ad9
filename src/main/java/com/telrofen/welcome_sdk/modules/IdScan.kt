package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/**
 * The ID scan module: which document is scanned (null when the user picks it), whether it is the
 * first or the second ID of the flow, and whether the stream records audio during the capture.
 */
@Keep
class IdScan(
    val idType: IdType? = null,
    private val idCategory: IdCategory = IdCategory.FIRST,
    private val streamAudioEnabled: Boolean = false
) {

    fun getIdCategory(): IdCategory = idCategory

    fun isStreamAudioEnabled(): Boolean = streamAudioEnabled

    @Keep
    enum class IdType {
        ID,
        PASSPORT,
        DIGITAL_ID
    }

    /**
     * The side of the document being scanned.
     */
    @Keep
    enum class ScanStep {
        FRONT,
        BACK
    }
}
