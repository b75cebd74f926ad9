package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the device has Huawei Mobile Services (its HMS Core app is installed and enabled);
 * GeolocationModule asks it to pick the location fetcher when Google Play services are missing.
 */
object HuaweiServices {

    private const val HMS_CORE_PACKAGE = "com.huawei.hwid"

    @JvmStatic
    fun isAvailable(context: Context): Boolean = try {
        context.packageManager.getApplicationInfo(HMS_CORE_PACKAGE, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
