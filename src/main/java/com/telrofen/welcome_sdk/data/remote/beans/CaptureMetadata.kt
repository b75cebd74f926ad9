package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CameraFacing

/**
 * What is sent with an uploaded ID image about how it was taken: the device, the capture type
 * (auto or manual), the device's motion, the camera preview's size and the lens facing. The ID
 * capture fills a [CaptureMetadataBuilder] as it goes (StoreCapturedIdLambda, DigitalIdRepository)
 * and builds the metadata just before the upload.
 */
class CaptureMetadata(
    val deviceInfo: DeviceInfo?,
    val captureType: CaptureType?,
    val motionStatus: String?,
    val previewSize: PreviewSize?,
    val facing: CameraFacing?,
) {

    class DeviceInfo(
        val deviceFingerprint: String?,
        val screenDimensions: String?,
    )

    class PreviewSize(
        val width: Int,
        val height: Int,
    )

    class CaptureMetadataBuilder {
        var deviceInfo: DeviceInfo? = null
        var captureType: CaptureType? = null
        var motionStatus: String? = null
        var previewSize: PreviewSize? = null
        var facing: CameraFacing? = null

        fun build(): CaptureMetadata =
            CaptureMetadata(deviceInfo, captureType, motionStatus, previewSize, facing)
    }
}
