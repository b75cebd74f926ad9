package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * What the SDK reads about the host app; WelcomeModuleKt binds the version name as the container's
 * String.
 */
object AppInfo {

    /** The host app's version name, or "" when the package manager gives none. */
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /**
     * The country a phone question starts with (dynamicFormsModule): the SIM's country, else the
     * device locale's, as an upper-case ISO 3166 code.
     */
    fun defaultCountryCode(context: Context): String {
        val simCountry = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso.orEmpty()
        return simCountry.ifBlank { Locale.getDefault().country }.uppercase(Locale.ROOT)
    }
}
