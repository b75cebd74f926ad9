package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

/**
 * What the SDK reads about the host app; WelcomeModuleKt binds the version name as the container's
 * String.
 */
object AppInfo {

    /** The host app's version name, or "" when the package manager gives none. */
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
