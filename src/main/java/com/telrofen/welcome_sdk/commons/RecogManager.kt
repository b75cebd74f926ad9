package com.telrofen.welcome_sdk.commons

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

/**
 * Holds the recognition kit's engines that the SDK's face analysis is built from (face detector,
 * face quality, recognition template, face attributes, anti-spoofing). The module's createManager
 * builds one per application; an engine the kit could not load stays null, and
 * FaceAnalyzer.initOrNull then gives no analyzer.
 */
class RecogManager(
    val selfieFaceDetectorKit: SelfieFaceDetectorKit?,
    val selfieFaceQualityKitAndroid: SelfieFaceQualityKitAndroid?,
    val recogKitAndroid: RecogKitAndroid?,
    val faceAttributesDetectorKit: FaceAttributesDetectorKitAndroid?,
    val facePadKitAndroid: FacePadKitAndroid?,
)
