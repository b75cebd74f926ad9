/*
 * String and map helpers that shorten long text and drop null values from maps.
 */
package com.cylanix.libs.geolocationsdk.utils

fun String.ellipsizeMiddle(takeFirst: Int = 5, takeLast: Int = takeFirst): String {
    return when {
        // Strings of up to takeFirst + takeLast + 3 characters are returned unchanged. With the
        // defaults, a 16-character "abcdefghijklmnop" becomes "abcde...lmnop".
        this.length <= takeFirst + takeLast + 3 -> this
        else -> "${this.take(takeFirst)}...${this.takeLast(takeLast)}"
    }
}

/**
 * Null values are removed. Nested maps are cleaned too, and a nested map is dropped entirely if it
 * comes out empty or lies beyond recursionLimit.
 */
public fun <K, V> Map<K, V?>.removeNull(recursive: Boolean = true, currentRecursionLevel: Int = 0, recursionLimit: Int = 10): Map<K, V> =
    this.mapNotNull { (k, v) ->
        when {
            v == null -> null
            recursive && v is Map<*, *> -> if (currentRecursionLevel < recursionLimit) {
                // The nested call uses the same recursionLimit as this call.
                v.removeNull(true, currentRecursionLevel + 1, recursionLimit).ifEmpty { null }?.let {
                    try {
                        k to (it as V)
                    } catch (ex: ClassCastException) {
                        null
                    }
                }
            } else null
            else -> k to v
        }
    }.toMap()
