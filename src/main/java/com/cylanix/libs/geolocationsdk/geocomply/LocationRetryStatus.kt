package com.cylanix.libs.geolocationsdk.geocomply

/**
 * Whether trying the stored location check again may pass (the location store's getJWTRetriable):
 * NA when it passed, MULTIPLE with more than one error, TRUE when every error allows a retry,
 * FALSE when one does not.
 */
enum class LocationRetryStatus {
    NA,
    MULTIPLE,
    TRUE,
    FALSE
}
