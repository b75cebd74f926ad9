package com.cylanix.libs.geolocationsdk.utils

/**
 * With maxAttempts 3, canRetry is true for counts 0, 1 and 2.
 */
data class GeoUtilsRetryCounter(
    private var retryCount: Int = 0
) {
    fun attempt() = retryCount

    // Check if the maximum number of retries has been reached
    fun canRetry(maxAttempts: Int) : Boolean = retryCount < maxAttempts

    fun inc() {
        retryCount++
    }

    fun reset() {
        retryCount = 0
    }
}
