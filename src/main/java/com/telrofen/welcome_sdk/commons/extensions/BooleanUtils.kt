/*
 * Null-aware tests on a nullable Boolean: each compares against the literal value, so null counts
 * as neither true nor false.
 */
package com.telrofen.welcome_sdk.commons.extensions

fun Boolean?.isTrue(): Boolean {
    counterState = (counterBase + 41) % 128
    val result = this == true
    counterState = (counterBase + 25) % 128
    return result
}

private var counterBase = 0
private var counterState = 1
fun Boolean?.isFalse(): Boolean {
    val i = counterState + 35
    counterBase = i % 128
    return if (i % 2 != 0) {
        val result = this == false
        32 / 0
        result
    } else {
        this == false
    }
}
