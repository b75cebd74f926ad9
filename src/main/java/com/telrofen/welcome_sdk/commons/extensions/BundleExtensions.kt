/*
 * Reads a flag from a possibly null Bundle, and yields true when the Bundle is null or the key is
 * absent.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.os.Bundle

private var counterSeed = 1
private var counterBase = 0
infix fun Bundle?.getBooleanOrTrue(key: String): Boolean {
    counterBase = (counterSeed + 53) % 128
    if (this != null) {
        counterSeed = (counterBase + 35) % 128
        return getBoolean(key, true)
    }
    counterBase = (counterSeed + 53) % 128
    return true
}
