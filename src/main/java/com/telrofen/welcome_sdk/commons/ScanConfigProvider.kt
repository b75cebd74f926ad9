package com.telrofen.welcome_sdk.commons

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

/**
 * Answers the scans' questions about what they may use before they start, such as whether the
 * app holds the permission a scan needs (the non-UI controllers ask it for the camera).
 */
class ScanConfigProvider(
    private val context: Context,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
) {

    /** The permissions a scan may need, with the manifest permission each stands for. */
    enum class Permission(val manifestPermission: String) {
        Camera(Manifest.permission.CAMERA),
    }

    fun isGranted(permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.manifestPermission) ==
            PackageManager.PERMISSION_GRANTED
}
