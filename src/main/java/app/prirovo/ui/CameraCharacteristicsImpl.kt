package app.prirovo.ui

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import app.reflect.LibraryMembers

/**
 * The implementation that CameraCharacteristicsCompat reads its values through (its private
 * mCameraCharacteristicsImpl field).
 */
val CameraCharacteristicsCompat.characteristicsImpl: Any?
    get() = LibraryMembers.field(this, "mCameraCharacteristicsImpl")
