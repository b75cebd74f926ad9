package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether the device has usable Google Play services; GeolocationModule asks it to pick the
 * location fetcher.
 */
object GooglePlayServices {

    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
