/*
 * Classifies an HTTP response by its status code and WWW-Authenticate header.
 */
package com.cylanix.libs.geolocationsdk.utils

import app.eventbus.EventBus

import okhttp3.Response

internal class GeoUtilsAuthStatusChecker(val bus: EventBus) {

    companion object {
        /**
         * Lets Java callers call create statically on the class.
         */
        @JvmStatic
        fun create(bus: EventBus) = GeoUtilsAuthStatusChecker(
            bus = bus
        )
    }

    /**
     * A null response or any code other than 401 yields AUTHORIZED.
     */
    fun checkResponseAuthStatus(response: Response?): GeoUtilsAuthStatus {
        val isUnauthorized = response?.code == 401
        return if (isUnauthorized) run {
            // The header is checked for "Basic" before "FDToken", so a header containing both
            // yields CLIENT_TOKEN_INVALID; both matches are case-sensitive substring matches.
            if (response?.header("WWW-Authenticate")?.contains("Basic") == true) {
                // Bad client token
                GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID
            } else if(response?.header("WWW-Authenticate")?.contains("FDToken") == true) {
                // Bad user token
                GeoUtilsAuthStatus.USER_TOKEN_INVALID
            } else {
                // We're not sure but at this point it's not authorized
                GeoUtilsAuthStatus.UNAUTHORIZED
            }
        } else GeoUtilsAuthStatus.AUTHORIZED
    }
}
