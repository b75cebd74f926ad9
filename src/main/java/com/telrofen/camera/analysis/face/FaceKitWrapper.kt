package com.telrofen.camera.analysis.face

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

/**
 * Groups the five RecogKit instances so they can be passed around as one object. This class
 * creates none of them and only exposes them.
 */
class FaceKitWrapper(

    /**
     * Recogkit selfie face detector instance.
     */
    val detectorKit: SelfieFaceDetectorKit,

    /**
     * Recogkit face quality estimator instance.
     */
    val qualityKit: SelfieFaceQualityKitAndroid,

    /**
     * Recogkit face recognition instance.
     */
    val recogKit: RecogKitAndroid,

    /**
     * Recogkit facial attribute detector instance.
     */
    val attributesKit: FaceAttributesDetectorKitAndroid,

    /**
     * RecogKit face presentation attack detector.
     */
    val padKit: FacePadKitAndroid
)
