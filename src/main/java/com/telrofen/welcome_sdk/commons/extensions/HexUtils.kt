/*
 * Turns a byte array into lowercase hexadecimal text, two characters per byte with no separator.
 */
package com.telrofen.welcome_sdk.commons.extensions


private var counterBase = 0
private var counterState = 1

fun ByteArray.toHex(): String {
    val i = counterState + 15
    counterBase = i % 128
    val s = if (i % 2 != 0) {
        joinToString(separator = "") { it.toHexDigits() }
    } else {
        joinToString("") { it.toHexDigits() }
    }
    counterBase = (counterState + 17) % 128
    return s
}

// Unsigned value of the byte, padded to two characters
private fun Byte.toHexDigits(): CharSequence {
    // Masking with 0xff makes byte -1 read as 255, giving ff, and padding turns 10 from a into 0a.
    return (toInt() and 0xff).toString(16).padStart(2, '0')
}
