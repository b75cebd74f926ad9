package com.telrofen.camera.commons.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.telrofen.camera.IncodeCameraSelector
import kotlin.math.atan

object CameraXUtils {

    /** Below this horizontal field of view (degrees) a lens counts as narrow. */
    private const val NARROW_FIELD_OF_VIEW = 60.0

    /**
     * Whether the lens that [selector] picks has a narrow horizontal field of view, which makes a
     * face look larger at the same distance. False when the device has no such lens.
     */
    fun isNarrow(context: Context, selector: IncodeCameraSelector): Boolean {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val lensFacing = when (selector.facing) {
            IncodeCameraSelector.Facing.FRONT -> CameraCharacteristics.LENS_FACING_FRONT
            IncodeCameraSelector.Facing.BACK -> CameraCharacteristics.LENS_FACING_BACK
        }
        for (id in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(id)
            if (characteristics.get(CameraCharacteristics.LENS_FACING) != lensFacing) continue
            val sensor = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE) ?: return false
            val focalLength = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                ?.firstOrNull() ?: return false
            val fieldOfView = Math.toDegrees(2.0 * atan(sensor.width / (2.0 * focalLength)))
            return fieldOfView < NARROW_FIELD_OF_VIEW
        }
        return false
    }
}
