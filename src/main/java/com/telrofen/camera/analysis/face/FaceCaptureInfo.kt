package com.telrofen.camera.analysis.face

/**
 * Null in either field means that value has not been set.
 */
data class FaceCaptureInfo(
    /**
     * Face image brightness.
     */
    val brightness: Float? = null,

    /**
     * The overall quality of the image.
     */
    val qualityScore: Float? = null

)
