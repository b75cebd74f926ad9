/*
 * Outcomes the auth checker assigns to an HTTP response.
 */
package com.cylanix.libs.geolocationsdk.utils

internal enum class GeoUtilsAuthStatus {
    AUTHORIZED,
    CLIENT_TOKEN_INVALID,
    USER_TOKEN_INVALID,
    UNAUTHORIZED
}
